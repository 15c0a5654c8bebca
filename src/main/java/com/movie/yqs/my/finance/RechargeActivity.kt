/*
 * Shows the recharge screen: member plans, points tiers and benefits in three grids, plus the
 * user's avatar, nickname, points, VIP status and balance. init wires the adapters and click
 * handlers, fills the header from the cached user when logged in, then starts the config request.
 * startObserve feeds each view-model list or order result to a RechargeActionLambda. An EventBus
 * UserInfoEvent, registered in init and unregistered in onDestroy, refreshes the header after
 * login and closes the login popup.
 */
package com.movie.yqs.my.finance

import com.chad.library.adapter4.util.setOnDebouncedItemClick
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import binding.DataBindingConfig
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.movie.yqs.R
import com.movie.yqs.base.activity.BaseVDBActivity
import com.movie.yqs.databinding.ActivityRechargeBinding
import com.movie.yqs.my.UserManager
import com.movie.yqs.my.account.RegisterLoginPopup
import com.movie.yqs.my.finance.adapter.BenefitAdapter
import com.movie.yqs.my.finance.adapter.MemberPriceAdapter
import com.movie.yqs.my.finance.adapter.PointAdapter
import com.movie.yqs.net.entity.PriceConfigBean
import com.movie.yqs.util.DensityUtil
import com.movie.yqs.util.ImageLoader
import dagger.hilt.android.AndroidEntryPoint
import event.UserInfoEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class RechargeActivity : BaseVDBActivity<RechargeViewModel, ActivityRechargeBinding>() {

    /**
     * Null until showLoginPopup runs; kept so onMessageEvent can dismiss the popup after a login
     * succeeds.
     */
    var registerLoginPopup: RegisterLoginPopup? = null
    var channelPayPopup: ChannelPayPopup? = null
    
    /**
     * Each adapter is built on first access, which happens in init when it is attached to its
     * grid.
     */
    val memberPriceAdapter by lazy { MemberPriceAdapter() }
    val benefitAdapter by lazy { BenefitAdapter() }
    val pointAdapter by lazy { PointAdapter() }

    companion object {
        /**
         * Starts the screen from any Context; no extras are passed, so everything shown is loaded
         * in init.
         */
        fun jumpTo(context: Context) {
            val intent = Intent(context, RechargeActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_recharge, 2, mViewModel)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).apply {
            titleBar(mBinding.topBar)
            init()
        }
    }

    override fun init() {
        EventBus.getDefault().register(this)
        
        // Plans and points tiers use three columns and benefits use four; changing a span count
        // only changes the layout, not the data.
        mBinding.rvPriceList.layoutManager = GridLayoutManager(this, 3)
        mBinding.rvPriceList.adapter = memberPriceAdapter
        
        mBinding.rvBenefitGrid.layoutManager = GridLayoutManager(this, 4)
        mBinding.rvBenefitGrid.adapter = benefitAdapter
        
        mBinding.rvPointPriceList.layoutManager = GridLayoutManager(this, 3)
        mBinding.rvPointPriceList.adapter = pointAdapter

        // A tap records the selected plan / points tier; a plan tap also updates the price text.
        memberPriceAdapter.setOnDebouncedItemClick(500, ItemClickDispatcher(this, 1))
        
        // Points-tier taps get the same 500 ms debounce as plan taps, so a fast double tap counts
        // once.
        pointAdapter.setOnDebouncedItemClick(500, ItemClickDispatcher(this, 0))

        // All five header and footer views share one handler instance, so that handler must tell
        // them apart by the view it is given.
        DensityUtil.setOnClickListeners(
            arrayOf<View>(
                mBinding.back,
                mBinding.userHeader,
                mBinding.rechargeRecord,
                mBinding.pointExchange,
                mBinding.pay
            ),
            RechargeActionLambda(this, 0)
        )

        showStateLoading()
        val oldUserInfo = UserManager.getUserInfo()
        // Cached user data is copied only when logged in. loginState is still set to 0 if
        // getUserInfo returns null, while the header fields keep their previous values.
        if (UserManager.isLoggedIn()) {
            oldUserInfo?.let { userInfo ->
                mViewModel.avatar.value = userInfo.avatar
                mViewModel.nickname.value = userInfo.nickname
                mViewModel.point.value = userInfo.point.toString()
                // A positive vip shows the expiry label with vip_expire; zero or a negative value
                // shows the invitation to become VIP.
                val vipText = if (userInfo.vip > 0) {
                    "有效期:${userInfo.vip_expire}"
                } else {
                    "成为VIP 享受权益"
                }
                mViewModel.vipText.value = vipText
                mViewModel.balance.value = userInfo.balance.toString()
            }
            mViewModel.loginState.value = 0
        }

        // The config request runs in viewModelScope, so it is cancelled with the view model and
        // not with a single activity instance.
        ImageLoader.launchRequest(
            mViewModel.viewModelScope,
            { mViewModel.getRechargeConfig() },
            RechargeViewModelLambda(mViewModel, 6),
            RechargeViewModelLambda(mViewModel, 7)
        )
    }

    /**
     * Each call builds a new popup and replaces the stored one, so only the latest popup can be
     * dismissed by onMessageEvent.
     */
    fun showLoginPopup() {
        registerLoginPopup = RegisterLoginPopup(this)
        XPopup.Builder(this)
            .isViewMode(true)
            .asCustom(registerLoginPopup)
            .show()
    }

    /**
     * Both texts come from the chosen plan; for example, handlerRealMoney 30 shows "¥30元", and
     * handlerMoney 45 shows "45/月" underneath.
     */
    fun updatePriceText(item: PriceConfigBean) {
        mBinding.tvPrice.text = "¥${item.handlerRealMoney}元"
        mBinding.tvPriceSub.text = "${item.handlerMoney}/月"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in init; otherwise EventBus would keep a reference to the
        // destroyed activity and keep calling it.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UserInfoEvent) {
        val userInfo = event.userInfo
        mViewModel.avatar.value = userInfo.avatar
        mViewModel.nickname.value = userInfo.nickname
        mViewModel.point.value = userInfo.point.toString()
        mViewModel.vipText.value = if (userInfo.vip > 0) "有效期:${userInfo.vip_expire}" else "成为VIP 享受权益"
        mViewModel.balance.value = userInfo.balance.toString()
        mViewModel.loginState.value = 0
        registerLoginPopup?.dismiss()
    }

    override fun startObserve() {
        // Every observer is bound to this activity's lifecycle, so updates reach the views only
        // while the screen is active.
        mViewModel.memberPriceList.observe(this, RechargeActionLambda(this, 1))
        mViewModel.pointPriceList.observe(this, RechargeActionLambda(this, 3))
        mViewModel.benefitList.observe(this, RechargeActionLambda(this, 2))
        mViewModel.payChannelList.observe(this, RechargeActionLambda(this, 4))
        mViewModel.payOrder.observe(this, RechargeActionLambda(this, 5))
        mViewModel.payResult.observe(this, RechargeActionLambda(this, 6))
    }

}
