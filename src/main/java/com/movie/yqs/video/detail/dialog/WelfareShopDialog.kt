/*
 * A bottom sheet whose ViewPager2 holds two child pages, built per position by a
 * FragmentStateAdapter. While its view exists the dialog is an EventBus subscriber. Registration
 * happens in init and is undone in onDestroyView, so those two calls must stay paired. Registering
 * the same object twice makes EventBus throw.
 */
package com.movie.yqs.video.detail.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import binding.DataBindingConfig
import com.movie.yqs.R
import com.movie.yqs.base.fragment.BaseDialogFragment
import com.movie.yqs.databinding.DialogWelfareShopBinding
import com.movie.yqs.find.ViewClickListener
import com.movie.yqs.my.share.ShareActivity
import com.movie.yqs.my.welfare.ShopFragment
import com.movie.yqs.my.welfare.WelfareSendFragment
import com.movie.yqs.util.setOnClickListeners
import event.InviteClickEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 播放页福利：两页（福利赠送、积分商城），标签与关闭交给 ViewClickListener(this, 9)。
 */
class WelfareShopDialog : BaseDialogFragment<DialogWelfareShopBinding>() {

    override fun init() {
        val binding = mBinding as DialogWelfareShopBinding
        // Passing this ties the pages to the dialog's child fragments and lifecycle, so they go
        // away with the dialog. getItemCount limits positions to 0 and 1, and any position other
        // than 0 yields the shop page.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 2
            override fun createFragment(position: Int): Fragment =
                if (position == 0) WelfareSendFragment.newInstance() else ShopFragment.newInstance()
        }
        arrayOf<View>(binding.tabFirst, binding.tabSecond, binding.ivClose).setOnClickListeners(ViewClickListener(this, 9))
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once unregistered, no event is delivered to a dialog that no longer has a view.
        EventBus.getDefault().unregister(this)
    }

    /** 嵌在弹窗里的福利列表点“邀请”时发出此事件：打开分享页并关闭弹窗 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInviteClick(event: InviteClickEvent) {
        // ThreadMode.MAIN delivers this on the UI thread, which starting an activity and dismiss
        // need. requireActivity throws if the dialog is no longer attached.
        ShareActivity.jumpTo(requireActivity())
        dismiss()
    }

    override fun needsWindowFlag() = false

    override fun getDialogWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDialogHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getDataBindingConfig() = DataBindingConfig(R.layout.dialog_welfare_shop)

    override fun getGravity() = Gravity.BOTTOM
}
