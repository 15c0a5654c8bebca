/*
 * Hosts the two welfare pages in a ViewPager2 under a points header and its entry buttons. Both
 * pages are created directly under this activity, so they have no parent fragment and share this
 * activity's WelfareViewModel. Points reload on every resume and after a UserInfoEvent, which also
 * reloads tasks and dismisses registerLoginPopup when one is set.
 */
package com.movie.yqs.my.welfare

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import binding.DataBindingConfig
import com.movie.yqs.R
import com.movie.yqs.base.activity.BaseVDBActivity
import com.movie.yqs.databinding.ActivityWelfareBinding
import com.movie.yqs.my.account.RegisterLoginPopup
import com.movie.yqs.util.DensityUtil
import event.UserInfoEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 福利中心：积分、会员中心入口、兑换记录入口，福利任务与积分商城两页。
 */
class WelfareActivity : BaseVDBActivity<WelfareViewModel, ActivityWelfareBinding>() {

    companion object {
        fun jumpTo(context: Context) {
            context.startActivity(Intent(context, WelfareActivity::class.java))
        }
    }

    var registerLoginPopup: RegisterLoginPopup? = null

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_welfare, 2, mViewModel)
    }

    override fun init() {
        // Registered here and unregistered in onDestroy; the pair keeps the bus from holding this
        // activity after it is destroyed.
        EventBus.getDefault().register(this)
        mBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            // Position 0 is the task page and 1 the shop; this count must stay in step with
            // createFragment.
            override fun getItemCount() = 2
            override fun createFragment(position: Int): Fragment =
                if (position == 0) WelfareSendFragment.newInstance() else ShopFragment.newInstance()
        }
        DensityUtil.setOnClickListeners(
            arrayOf<View>(mBinding.ivBack, mBinding.tvTitleWelfare, mBinding.tvTitleShop, mBinding.clMemberCenter, mBinding.tvExchangeRecord),
            WelfareActivityClickHandler(this, 0)
        )
    }

    override fun startObserve() {
        mViewModel.points.observe(this) { mBinding.tvPoints.text = it }
        // A null value is ignored; any non-null value is handed to the handler built with 1.
        mViewModel.loginRequired.observe(this) { it?.let(WelfareActivityClickHandler(this, 1)) }
    }

    override fun onResume() {
        super.onResume()
        mViewModel.loadPoints()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /** 登录后刷新积分和任务，关闭登录弹窗 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UserInfoEvent) {
        mViewModel.loadPoints()
        mViewModel.loadActivities()
        registerLoginPopup?.dismiss()
    }
}
