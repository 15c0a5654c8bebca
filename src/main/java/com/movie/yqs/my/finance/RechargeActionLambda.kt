/*
 * Drives the recharge screen: branch 0 routes clicks on back, header, record, points exchange and
 * pay, branches 1 to 3 fill the price, benefit and points adapters, branch 4 builds and shows the
 * pay channel popup, branch 5 opens the order's pay URL, and the last branch reacts to the payment
 * result. Request work goes through ImageLoader.launchRequest, with RechargeViewModelLambda
 * branches receiving the outcome. activity.channelPayPopup is the shared state: branch 4 sets it,
 * and branch 5 and the last branch change its panels.
 */
package com.movie.yqs.my.finance

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.movie.yqs.R
import com.movie.yqs.databinding.ActivityRechargeBinding
import com.movie.yqs.my.UserManager
import com.movie.yqs.my.finance.adapter.BenefitAdapter
import com.movie.yqs.my.finance.adapter.MemberPriceAdapter
import com.movie.yqs.my.finance.adapter.PointAdapter
import com.movie.yqs.net.entity.ChannelPay
import com.movie.yqs.net.entity.PayCallbackBean
import com.movie.yqs.net.entity.PayOrderBean
import com.movie.yqs.net.entity.PriceConfigBean
import com.movie.yqs.net.entity.PointsConfigBean
import com.movie.yqs.util.ImageLoader
import com.movie.yqs.util.PayUtils

// Click and observer callbacks of RechargeActivity; branch selects which one runs.
class RechargeActionLambda(
    private val activity: RechargeActivity,
    private val branch: Int
) : (Any?) -> Any {
    override fun invoke(argument: Any?): Any {
        when (branch) {
            0 -> {
                val view = argument as View
                when (view.id) {
                    activity.mBinding.back.id -> activity.finish()
                    activity.mBinding.userHeader.id -> {
                        if (!UserManager.isLoggedIn()) activity.showLoginPopup()
                    }
                    activity.mBinding.rechargeRecord.id -> {
                        if (UserManager.isLoggedIn()) RechargeRecordActivity.jumpTo(activity)
                        else activity.showLoginPopup()
                    }
                    activity.mBinding.pointExchange.id -> {
                        if (UserManager.isLoggedIn()) {
                            // Loading is shown before the points check, so the short-points path
                            // must call showContent itself to leave that state.
                            activity.showStateLoading()
                            val mVM = activity.mViewModel
                            val currentPoint = UserManager.getUserInfo()?.point ?: 0
                            // A missing selection or extend counts as 0: 50 points against extend
                            // 100 fails with a toast, while no selection proceeds whenever the
                            // user has 0 or more points.
                            val selectedPoint = mVM.selectedPoint?.extend?.let { it.toInt() } ?: 0
                            if (currentPoint < selectedPoint) {
                                Toaster.show("积分不足，无法兑换")
                                mVM.showContent()
                            } else {
                                // RechargeViewModelLambda branch 4 receives the PointMemberBean
                                // from pointOpen and branch 5 the error message; both end the
                                // loading state.
                                ImageLoader.launchRequest(
                                    mVM.viewModelScope,
                                    { mVM.pointOpen() },
                                    RechargeViewModelLambda(mVM, 4),
                                    RechargeViewModelLambda(mVM, 5)
                                )
                            }
                        } else activity.showLoginPopup()
                    }
                    activity.mBinding.pay.id -> {
                        if (UserManager.isLoggedIn()) {
                            activity.showStateLoading()
                            val mVM = activity.mViewModel
                            // The channel list lands in RechargeViewModelLambda branch 2, which
                            // filters it by the selected price, and failures land in branch 3;
                            // both end the loading state.
                            ImageLoader.launchRequest(
                                mVM.viewModelScope,
                                { mVM.getPayChannelList() },
                                RechargeViewModelLambda(mVM, 2),
                                RechargeViewModelLambda(mVM, 3)
                            )
                        } else {
                            activity.showLoginPopup()
                        }
                    }
                }
                return Unit
            }
            1 -> {
                val items = argument as ArrayList<PriceConfigBean>
                val adapter = activity.memberPriceAdapter
                adapter.submitList(items)
                // The first price, if any, seeds the price text; an empty list leaves the previous
                // text in place.
                val first = items.getOrNull(0)
                if (first != null) {
                    activity.updatePriceText(first)
                }
                return Unit
            }
            2 -> {
                val items = argument as ArrayList<Nothing>
                val adapter = activity.benefitAdapter
                adapter.submitList(items)
                return Unit
            }
            3 -> {
                val items = argument as ArrayList<PointsConfigBean>
                val adapter = activity.pointAdapter
                adapter.submitList(items)
                return Unit
            }
            4 -> {
                val payments = argument as ArrayList<ChannelPay>
                // A fixed balance entry is appended to the received list before the popup is
                // built, so it appears after the other channels.
                payments.add(ChannelPay(0, "yue", "余额", "余额充值", "", 1, 10000, ""))
                // Each call replaces channelPayPopup with a new popup; branch 5 and the last
                // branch act on whichever popup is current.
                activity.channelPayPopup = ChannelPayPopup(activity, payments)
                // The listener is attached before show, so the pay and cancel buttons handled in
                // ActionLambda branch 0 reach RechargePayClickListener from the first tap.
                activity.channelPayPopup?.setOnGoPayClickListener(RechargePayClickListener(activity))
                XPopup.Builder(activity)
                    .isViewMode(true)
                    .asCustom(activity.channelPayPopup)
                    .show()
                return Unit
            }
            5 -> {
                val order = argument as PayOrderBean
                // The wait panel shown here is hidden again by a non-paid result in the last
                // branch or by the cancel button in ActionLambda branch 0.
                PayUtils.openUrl(activity, order.pay_url)
                val popup = activity.channelPayPopup
                if (popup != null) {
                    // With no popup, only the pay URL opens.
                    popup.findViewById<ConstraintLayout>(R.id.cl_pay_wait).setVisibility(View.VISIBLE)
                }
                return Unit
            }
            else -> {
                val result = argument as PayCallbackBean
                val popup = activity.channelPayPopup
                // 只有已支付（1）显示成功；已取消、已过期等其他终态提示未完成
                if (result.status != 1) {
                    popup?.findViewById<ConstraintLayout>(R.id.cl_pay_wait)?.setVisibility(View.GONE)
                    Toaster.show("支付未完成")
                    return Unit
                }
                // When popup.popupStatus equals PopupStatus.Dismiss, a toast replaces the panel. With no popup
                // nothing is shown.
                if (popup != null && popup.popupStatus == com.lxj.xpopup.enums.PopupStatus.Dismiss) {
                    Toaster.show("支付成功")
                } else if (popup != null) {
                    popup.findViewById<ConstraintLayout>(R.id.cl_pay_success).setVisibility(View.VISIBLE)
                }
                return Unit
            }
        }
    }
}
