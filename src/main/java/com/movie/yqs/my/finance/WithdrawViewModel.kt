/*
 * Shared by the withdraw and cash screens: loadBalance reads balance from getUserInfo, and
 * withdraw posts the amount and then reloads the balance. Errors from either call are shown as
 * toasts straight from the view model.
 */
package com.movie.yqs.my.finance

import androidx.lifecycle.viewModelScope
import com.hjq.toast.Toaster
import com.movie.yqs.base.BaseViewModel
import com.movie.yqs.base.SafeMutableLiveData
import com.movie.yqs.net.ApiServices
import com.movie.yqs.net.NetConfig
import com.movie.yqs.net.entity.UserInfoBean
import com.movie.yqs.util.ImageLoader

/**
 * 提现页与提现金额页：余额来自用户信息，提现由服务端按余额校验。
 */
class WithdrawViewModel : BaseViewModel() {

    val balance = SafeMutableLiveData<String?>()

    fun loadBalance() {
        ImageLoader.launchRequest(viewModelScope, { ApiServices.getUserService().getUserInfo(NetConfig.commonParams()) }, {
            // A null result leaves balance unchanged; otherwise it is set to the number's text
            // form.
            val userInfo = it as UserInfoBean?
            if (userInfo != null) balance.setValue(userInfo.balance.toString())
        }, { Toaster.show(it) })
    }

    fun withdraw(amount: Int) {
        // Each of the two callbacks below calls showContent, so the loading state ends whether the
        // request succeeds or fails.
        showLoading()
        ImageLoader.launchRequest(viewModelScope, {
            ApiServices.getUserService().withdraw(NetConfig.commonParams().apply { put("amount", amount) })
        }, {
            showContent()
            Toaster.show("提现申请已提交")
            // The balance is reloaded after a successful request so the screen shows the server's
            // new figure.
            loadBalance()
        }, {
            showContent()
            Toaster.show(it)
        })
    }
}
