/*
 * Shows classify tabs above a release list. Classifies load first and the first one is then
 * selected; each selection sets classifyId on the view model and reloads the list. Reserve taps
 * from ReleaseAdapter go to the view model, or raise the activity's login popup when nobody is
 * logged in, and a successful reply updates only the touched row. A LoginEvent reloads the current
 * list.
 */
package com.movie.yqs.preview

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.release.ClassifyNavigatorAdapter
import app.release.ReleasePosition
import binding.DataBindingConfig
import com.movie.yqs.R
import com.movie.yqs.base.fragment.BaseVDBViewPage2LazyLoadingFragment
import com.movie.yqs.databinding.FragmentOtherReleaseBinding
import com.movie.yqs.main.MainPageViewModel
import com.movie.yqs.my.UserManager
import com.movie.yqs.net.entity.ClassifyBean
import com.movie.yqs.preview.adapter.ReleaseAdapter
import event.LoginEvent
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 预告页的"分类上映"：顶部分类标签，点中一个分类显示该分类的上映表（预约 / 取消预约同 HomeReleaseFragment）。
 */
class OtherReleaseFragment : BaseVDBViewPage2LazyLoadingFragment<OtherReleaseViewModel, FragmentOtherReleaseBinding>() {

    /**
     * 分类标题点击：index 为点中的分类下标。
     */
    interface ReleaseNavigatorAdapterTagListener {
        fun onTagClick(index: Int)
    }

    /**
     * Scoped to the host activity, so setting loginPopupLiveData here reaches the activity's
     * observers.
     */
    private val activityViewModel by activityViewModels<MainPageViewModel>()

    /**
     * Refilled in place from classifyLiveData; selectClassify reads classifyid from it by index,
     * so the index must lie within this list.
     */
    private val classifyList = ArrayList<ClassifyBean>()

    private val navigatorAdapter by lazy {
        ClassifyNavigatorAdapter(classifyList, object : ReleaseNavigatorAdapterTagListener {
            override fun onTagClick(index: Int) {
                selectClassify(index)
            }
        })
    }

    private val releaseAdapter by lazy { ReleaseAdapter() }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_other_release, 2, mViewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate and unregistered in onDestroy, so LoginEvent arrives for the
        // fragment's whole life, also while its view is gone.
        EventBus.getDefault().register(this)
    }

    override fun initViews(view: View) {
        super.initViews(view)
        mBinding.magicIndicator.setNavigator(CommonNavigator(requireContext()).apply { setAdapter(navigatorAdapter) })
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mBinding.recyclerView.context)
        mBinding.recyclerView.adapter = releaseAdapter
        // With no item animator, notifyItemChanged after a reserve redraws the row without the
        // default change fade.
        mBinding.recyclerView.itemAnimator = null
        releaseAdapter.videoReserveListener = object : ReleaseAdapter.VideoReserveListener {
            override fun cancelReserve(videoId: Int, releasePosition: ReleasePosition) {
                mViewModel.cancelReserve(videoId, releasePosition)
            }

            override fun reserve(videoId: Int, releasePosition: ReleasePosition) {
                // Only reserving checks the login; cancelling is sent as is.
                if (UserManager.isLoggedIn()) {
                    mViewModel.reserve(videoId, releasePosition)
                } else {
                    activityViewModel.loginPopupLiveData.value = true
                }
            }
        }
    }

    override fun startObserve() {
        mViewModel.classifyLiveData.observe(this) {
            classifyList.clear()
            classifyList.addAll(it)
            navigatorAdapter.notifyDataSetChanged()
            // An empty classify list ends the loading state at once; otherwise selecting index 0
            // keeps loading until its list arrives.
            if (classifyList.isEmpty()) showStateSuccess() else selectClassify(0)
        }
        mViewModel.videoPagedListLiveData.observe(this) {
            showStateSuccess()
            releaseAdapter.submitList(it)
        }
        mViewModel.reserveLiveData.observe(this) {
            // Both reserve and cancel land here: changeReserve is applied to video videoIndex of
            // row itemPosition, and rebinding that row builds a new inner adapter that recomputes
            // the button text.
            releaseAdapter.getItem(it.itemPosition)?.item_list?.get(it.videoIndex)?.changeReserve()
            releaseAdapter.notifyItemChanged(it.itemPosition)
        }
    }

    private fun selectClassify(index: Int) {
        // The indicator is not driven by a pager, so the selected tab is moved here by hand.
        mBinding.magicIndicator.onPageSelected(index)
        mViewModel.classifyId = classifyList[index].classifyid
        showStateLoading()
        mViewModel.loadData()
    }

    override fun onLazyInitData() {
        showStateLoading()
        mViewModel.loadClassify()
    }

    override fun onGloadingRetry() {
        super.onGloadingRetry()
        // Retry restarts at loadClassify, so it selects the first classify again rather than the
        // one shown before.
        onLazyInitData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(loginEvent: LoginEvent) {
        // Before classifies arrive there is no selection, and the pending loadClassify will load
        // the list anyway.
        if (classifyList.isNotEmpty()) mViewModel.loadData()
    }
}
