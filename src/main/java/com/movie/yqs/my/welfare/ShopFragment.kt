/*
 * Shows gifts in a three-column grid with one selected cell, the current points and an exchange
 * button. Gifts, points and exchange results are all read from a shared WelfareViewModel, so a
 * points change posted by another screen on that instance shows here too. The button and each
 * non-null result both go to ShopExchangeHandler, built with 0 and 1 respectively.
 */
package com.movie.yqs.my.welfare

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import binding.DataBindingConfig
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.movie.yqs.R
import com.movie.yqs.base.BaseViewModel
import com.movie.yqs.base.fragment.BaseVDBFragment
import com.movie.yqs.databinding.FragmentShopBinding
import com.movie.yqs.util.DensityUtil

/**
 * 积分商城：礼品宫格，选中后兑换。在福利中心页面独立使用，或嵌在视频页的福利弹窗里（isEmbedded）。
 */
class ShopFragment : BaseVDBFragment<BaseViewModel, FragmentShopBinding>() {

    companion object {
        fun newInstance() = ShopFragment()
    }

    /** 嵌在父 Fragment（福利弹窗）里时与父 Fragment 共用 WelfareViewModel，否则与页面共用 */
    val isEmbedded: Boolean
        get() = parentFragment != null

    val giftAdapterLazy: Lazy<ShopGiftAdapter?> = lazy { ShopGiftAdapter() }

    /**
     * Builds a new Lazy on each call, but a ViewModel owner returns its same stored instance every
     * time, so all callers reach one WelfareViewModel.
     */
    fun welfareViewModelLazy(): Lazy<WelfareViewModel> =
        if (isEmbedded) viewModels({ requireParentFragment() }) else activityViewModels()

    override fun getDataBindingConfig(): DataBindingConfig = DataBindingConfig(R.layout.fragment_shop)

    override fun init() {
        val adapter = giftAdapterLazy.value!!
        mBinding.rvGift.layoutManager = GridLayoutManager(requireContext(), 3)
        mBinding.rvGift.adapter = adapter
        // Taps within 500 ms of the last one are dropped. Only the old and new cells are rebound:
        // with cell 0 selected, tapping 4 redraws 0 and 4.
        adapter.setOnDebouncedItemClick(500) { _, _, position ->
            val old = adapter.selectedPosition
            adapter.selectedPosition = position
            adapter.notifyItemChanged(old)
            adapter.notifyItemChanged(position)
        }
        DensityUtil.setOnClickListeners(arrayOf<View>(mBinding.tvExchange), ShopExchangeHandler(this, 0))
        welfareViewModelLazy().value.loadGifts()
    }

    override fun startObserve() {
        val welfareViewModel = welfareViewModelLazy().value
        welfareViewModel.giftList.observe(viewLifecycleOwner) { giftAdapterLazy.value!!.submitList(it) }
        welfareViewModel.points.observe(viewLifecycleOwner) { mBinding.tvPoints.text = it }
        // null：兑换被拒，只复位兑换按钮
        welfareViewModel.welfareResult.observe(viewLifecycleOwner) {
            if (it != null) ShopExchangeHandler(this, 1)(it) else { mBinding.loadingView.visibility = View.GONE; mBinding.tvExchange.text = "兑换" }
        }
    }
}
