/*
 * Receives RechargeViewModel request outcomes and turns them into LiveData updates, selections and
 * loading state. Branch 0 stores the created order and starts the timer whose job branch 1 cancels
 * once a non-zero payment status arrives; the other branches handle channel, points and config
 * results and their error messages, most of them ending with showContent.
 */
package com.movie.yqs.my.finance

import androidx.lifecycle.viewModelScope
import com.hjq.toast.Toaster
import com.movie.yqs.net.entity.ChannelPay
import com.movie.yqs.net.entity.PayCallbackBean
import com.movie.yqs.net.entity.PayOrderBean
import com.movie.yqs.net.entity.PointMemberBean
import com.movie.yqs.net.entity.RechargeConfigBean
import kotlinx.coroutines.launch

// Request result and error callbacks of RechargeViewModel; branch selects which one runs.
class RechargeViewModelLambda(
    private val viewModel: RechargeViewModel,
    private val branch: Int
) : (Any?) -> Any {
    override fun invoke(argument: Any?): Any {
        when (branch) {
            0 -> {
                val data = argument as PayOrderBean?
                viewModel.payOrder.setValue(data)
                // The job is kept so branch 1 can cancel the timer; a later order overwrites the
                // reference to any earlier job.
                viewModel.timerJob = viewModel.viewModelScope.launch { viewModel.startTimer() }
                return Unit
            }
            1 -> {
                val data = argument as PayCallbackBean?
                if (data != null && data.status != 0) {
                    viewModel.timerJob?.cancel()
                    viewModel.payResult.setValue(data)
                }
                return Unit
            }
            2 -> {
                val data = argument as ArrayList<ChannelPay>?
                val realMoney = viewModel.selectedPrice?.handlerRealMoney ?: 0
                var result: ArrayList<ChannelPay>? = null
                if (data != null) {
                    result = ArrayList<ChannelPay>()
                    for (element in data) {
                        // Both limits are inclusive: with realMoney 30, a channel of 10 to 50 is
                        // kept and one of 50 to 100 is dropped.
                        if (realMoney >= element.min_pay && realMoney <= element.max_pay) {
                            result.add(element)
                        }
                    }
                }
                // A null response still posts an empty list, so observers never receive null from
                // this branch.
                viewModel.payChannelList.setValue(result ?: ArrayList())
                viewModel.showContent()
                return Unit
            }
            3 -> {
                val message = argument as String
                Toaster.show(message)
                viewModel.showContent()
                return Unit
            }
            4 -> {
                val data = argument as PointMemberBean?
                viewModel.showContent()
                viewModel.vipText.setValue("有效期:${data?.vip_expire}")
                viewModel.point.setValue("${data?.points}")
                Toaster.show(data?.message)
                return Unit
            }
            5 -> {
                val message = argument as String
                Toaster.show(message)
                viewModel.showContent()
                return Unit
            }
            6 -> {
                val data = argument as RechargeConfigBean?
                val list = data?.rechargeConfigs
                viewModel.memberPriceList.setValue(list ?: null)
                // The first price and first points entry become the default selections; empty or
                // missing lists leave them null.
                val first = list?.getOrNull(0) ?: null
                viewModel.selectedPrice = first
                val members = data?.memberBenefits ?: null
                viewModel.benefitList.setValue(members ?: null)
                val points = data?.pointsConfig ?: null
                viewModel.pointPriceList.setValue(points ?: null)
                val firstPoint = data?.pointsConfig?.getOrNull(0) ?: null
                viewModel.selectedPoint = firstPoint
                viewModel.showContent()
                return Unit
            }
            else -> {
                // The message is not shown; this branch only ends the loading state.
                val message = argument as String
                viewModel.showContent()
                return Unit
            }
        }
    }
}
