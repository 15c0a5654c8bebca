/*
 * Lists welfare tasks from a WelfareViewModel and routes taps on each row's action view to
 * WelfareSendItemClickListener. Tasks load once in init, and the list is resubmitted whenever
 * activityList changes.
 */
package com.movie.yqs.my.welfare

import androidx.recyclerview.widget.LinearLayoutManager
import binding.DataBindingConfig
import com.movie.yqs.R
import com.movie.yqs.base.BaseViewModel
import com.movie.yqs.base.fragment.BaseVDBFragment
import com.movie.yqs.databinding.FragmentWelfareSendBinding

/**
 * 福利任务列表（签到、邀请等），完成任务得积分。在福利中心页面独立使用，或嵌在视频页的福利弹窗里（isEmbedded）。
 */
class WelfareSendFragment : BaseVDBFragment<BaseViewModel, FragmentWelfareSendBinding>() {

    companion object {
        fun newInstance() = WelfareSendFragment()
    }

    val isEmbedded: Boolean
        get() = parentFragment != null

    /**
     * The provider's result is cast to the inner Lazy without a check; reading value twice yields
     * the view model.
     */
    @Suppress("UNCHECKED_CAST")
    val welfareViewModelLazy: Lazy<Lazy<WelfareViewModel>> = lazy { WelfareSendLazyProvider(this, 0)() as Lazy<WelfareViewModel> }

    val adapterLazy: Lazy<WelfareAdapter> = lazy { WelfareAdapter() }

    override fun getDataBindingConfig(): DataBindingConfig = DataBindingConfig(R.layout.fragment_welfare_send)

    override fun init() {
        mBinding.rvWelfare.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rvWelfare.adapter = adapterLazy.value
        adapterLazy.value.addOnItemChildClickListener(R.id.tv_action, WelfareSendItemClickListener(this))
        welfareViewModelLazy.value.value.loadActivities()
    }

    override fun startObserve() {
        welfareViewModelLazy.value.value.activityList.observe(viewLifecycleOwner) {
            adapterLazy.value.submitList(it)
            // welfareAction re-posts the same list it changed in place, so a full rebind is forced
            // to make the new is_done label appear.
            adapterLazy.value.notifyDataSetChanged()
        }
    }
}
