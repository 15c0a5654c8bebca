/*
 * Queries one order's pay status and publishes the returned PayCallbackBean in payStatus.
 */
package com.movie.yqs.my.finance

import androidx.lifecycle.viewModelScope
import com.movie.yqs.base.BaseViewModel
import com.movie.yqs.base.SafeMutableLiveData
import com.movie.yqs.net.ApiServices
import com.movie.yqs.net.NetConfig
import com.movie.yqs.net.entity.PayCallbackBean
import com.movie.yqs.util.ImageLoader

/**
 * 等待支付页：查询订单的支付状态。
 */
class PayWaitViewModel : BaseViewModel() {

    val payStatus = SafeMutableLiveData<PayCallbackBean?>()

    fun loadStatus(orderNo: String) {
        // Each call starts its own request in viewModelScope, so back-to-back resumes can overlap
        // and the last reply to arrive sets payStatus.
        ImageLoader.launchRequest(viewModelScope, {
            ApiServices.getUserService().getPayStatus(NetConfig.commonParams().apply { put("order_no", orderNo) })
        }, { payStatus.setValue(it) })
    }
}
