/*
 * Holds the recharge screen's state as live data and wraps each recharge endpoint in a suspend
 * function that adds its own fields to NetConfig.commonParams. Callers choose selectedPrice or
 * selectedPoint and launch these functions themselves. startTimer polls whichever order is in
 * payOrder, so payOrder must be set before it runs; it is meant to run inside timerJob so that
 * cancelling the job ends the polling. Poll results go to RechargeViewModelLambda with mode 1.
 */
package com.movie.yqs.my.finance

import androidx.lifecycle.viewModelScope
import com.movie.yqs.base.BaseViewModel
import com.movie.yqs.base.SafeMutableLiveData
import com.movie.yqs.net.ApiServices
import com.movie.yqs.net.NetConfig
import com.movie.yqs.net.bean.BaseModel
import com.movie.yqs.net.entity.BenefitBean
import com.movie.yqs.net.entity.ChannelPay
import com.movie.yqs.net.entity.PayCallbackBean
import com.movie.yqs.net.entity.PayOrderBean
import com.movie.yqs.net.entity.PointMemberBean
import com.movie.yqs.net.entity.PointsConfigBean
import com.movie.yqs.net.entity.PriceConfigBean
import com.movie.yqs.net.entity.RechargeConfigBean
import com.movie.yqs.util.ImageLoader
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.Job
import kotlin.coroutines.coroutineContext

/**
 * 充值页：头部用户信息、会员价格 / 权益 / 积分兑换配置、支付渠道、下单与支付状态轮询。
 */
class RechargeViewModel : BaseViewModel() {

    val avatar = SafeMutableLiveData<String?>()
    val nickname = SafeMutableLiveData<String?>()
    val point = SafeMutableLiveData<String?>()
    val vipText = SafeMutableLiveData<String?>()
    val balance = SafeMutableLiveData<String?>()
    /** 0 = 已登录 */
    val loginState = SafeMutableLiveData<Int?>()

    val memberPriceList = SafeMutableLiveData<ArrayList<PriceConfigBean>?>()
    val benefitList = SafeMutableLiveData<ArrayList<BenefitBean>?>()
    val pointPriceList = SafeMutableLiveData<ArrayList<PointsConfigBean>?>()
    val payChannelList = SafeMutableLiveData<ArrayList<ChannelPay>>()
    val payOrder = SafeMutableLiveData<PayOrderBean?>()
    val payResult = SafeMutableLiveData<PayCallbackBean?>()

    var selectedPrice: PriceConfigBean? = null
    /**
     * pointOpen reads this, and sends id 0 when no points option is chosen.
     */
    var selectedPoint: PointsConfigBean? = null

    /** 支付状态轮询 */
    var timerJob: Job? = null

    /**
     * These suspend functions only build the request and call the user service; handling the
     * result is left to the caller.
     */
    suspend fun getRechargeConfig(): BaseModel<RechargeConfigBean> =
        ApiServices.getUserService().getRechargeConfig(NetConfig.commonParams())

    suspend fun getPayChannelList(): BaseModel<ArrayList<ChannelPay>> =
        ApiServices.getUserService().getPayChannelList(NetConfig.commonParams())

    /** 用积分兑换所选的会员天数 */
    suspend fun pointOpen(): BaseModel<PointMemberBean> =
        ApiServices.getUserService().pointOpen(NetConfig.commonParams().apply { put("id", selectedPoint?.id ?: 0) })

    /**
     * The channel, price and pay type go as channel_id, price_id and pay_type alongside the common
     * params.
     */
    suspend fun createOrder(channelId: Int, priceId: Int, payType: Int): BaseModel<PayOrderBean> =
        ApiServices.getUserService().createOrder(NetConfig.commonParams().apply {
            put("channel_id", channelId)
            put("price_id", priceId)
            put("pay_type", payType)
        })

    suspend fun getPayStatus(orderNo: String): BaseModel<PayCallbackBean> =
        ApiServices.getUserService().getPayStatus(NetConfig.commonParams().apply { put("order_no", orderNo) })

    suspend fun cancelPay(orderNo: String): BaseModel<Any?> =
        ApiServices.getUserService().cancelPay(NetConfig.commonParams().apply { put("order_no", orderNo) })

    /** 每 3 秒查询一次当前订单的支付状态，结果交给 RechargeViewModelLambda(1)，终态时取消轮询 */
    suspend fun startTimer() {
        // The loop runs until the coroutine running startTimer is cancelled, e.g. through
        // timerJob.
        while (coroutineContext.isActive) {
            // The loop ends when there is no current order; payOrder is read again every round, so
            // a new order changes what is polled.
            val orderNo = payOrder.value?.order_no ?: return
            // Each query is launched in viewModelScope, not in the loop's coroutine, so the loop
            // doesn't wait for the reply, and cancelling the loop doesn't stop a query already
            // running.
            ImageLoader.launchRequest(viewModelScope, { getPayStatus(orderNo) }, RechargeViewModelLambda(this, 1))
            // Queries start three seconds apart, about 20 per minute, so a reply slower than 3 s
            // overlaps the next query.
            delay(3000)
        }
    }
}
