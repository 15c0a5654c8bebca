/*
 * Handles the two buttons of the channel payment popup for RechargeActivity. Going to pay creates
 * an order for the selected plan through the view model. Cancelling first stops the view model's
 * timer job, then asks the server to cancel the current order.
 */
package com.movie.yqs.my.finance

import androidx.lifecycle.viewModelScope
import com.movie.yqs.ResultMessageHandler
import com.movie.yqs.net.entity.ChannelPay
import com.movie.yqs.util.ImageLoader

class RechargePayClickListener(private val activity: RechargeActivity) : ChannelPayPopup.OnGoPayClickListener {

    override fun onGoPay(channel: ChannelPay) {
        // Channel id 0 maps to payType 1 and every other id maps to 2; for example, channel 3
        // sends payType 2.
        var payType = 2
        if (channel.id == 0) {
            payType = 1
        }
        val viewModel = activity.mViewModel
        val id = channel.id
        val priceConfigBean = viewModel.selectedPrice
        // With no plan selected, price id 0 is sent.
        val priceId = priceConfigBean?.id ?: 0
        ImageLoader.launchRequest(
            viewModel.viewModelScope,
            { viewModel.createOrder(id, priceId, payType) },
            RechargeViewModelLambda(viewModel, 0),
            ResultMessageHandler(11)
        )
    }

    override fun onCancelPay() {
        val viewModel = activity.mViewModel
        // Stopping the timer job before the cancel request stops it from acting on an order that
        // is being cancelled.
        val countDownTimer = viewModel.timerJob
        if (countDownTimer != null) {
            countDownTimer.cancel()
        }
        val payOrderBean = viewModel.payOrder.value
        // The order number is read from the last payOrder value, so cancel only targets an order
        // that createOrder has produced.
        val orderNo = payOrderBean?.order_no ?: ""
        ImageLoader.launchRequest(
            viewModel.viewModelScope,
            { viewModel.cancelPay(orderNo) },
            ResultMessageHandler(12)
        )
    }

}
