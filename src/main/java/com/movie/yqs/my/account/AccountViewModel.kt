/*
 * Checks for blank fields before any request, showing a toast and returning early. Login sends the
 * phone and password. Register also sends the id of the captcha currently shown and the code typed
 * in. Both routes end in onLogin, which ignores a null user, records the user through
 * ResultMessageHandler and then posts three events in order.
 */
package com.movie.yqs.my.account

import androidx.lifecycle.viewModelScope
import com.hjq.toast.Toaster
import com.movie.yqs.ResultMessageHandler
import com.movie.yqs.base.BaseViewModel
import com.movie.yqs.base.SafeMutableLiveData
import com.movie.yqs.net.ApiServices
import com.movie.yqs.net.NetConfig
import com.movie.yqs.net.entity.CaptchaBean
import com.movie.yqs.net.entity.UserInfoBean
import com.movie.yqs.util.launchRequest
import event.LoginEvent
import event.LoginPopupCloseEvent
import events.LoginSuccessEvent
import org.greenrobot.eventbus.EventBus

/**
 * 登录/注册弹窗两页共用的 ViewModel：手机号+密码登录，图形验证码注册。
 * 成功后 ResultMessageHandler 记下登录（UserInfoEvent），再通知我的页、列表和弹窗的宿主。
 */
class AccountViewModel : BaseViewModel() {

    /** 注册页显示的图形验证码 */
    val captcha = SafeMutableLiveData<CaptchaBean?>()

    fun login(phone: String, password: String) {
        if (phone.isBlank() || password.isBlank()) {
            Toaster.show("请输入手机号和密码")
            return
        }
        val params = NetConfig.commonParams().apply {
            put("phone", phone)
            put("password", password)
        }
        // The kind given to onLogin is 6 here and 7 for register, and it is passed on to
        // ResultMessageHandler. Failures of login and of the captcha request go to
        // ResultMessageHandler(8).
        launchRequest(viewModelScope, { ApiServices.getUserService().login(params) }, { onLogin(it, 6) }, ResultMessageHandler(8))
    }

    fun getCaptcha() {
        launchRequest(viewModelScope, { ApiServices.getUserService().getCaptcha(NetConfig.commonParams()) }, { captcha.set(it) }, ResultMessageHandler(8))
    }

    fun register(phone: String, password: String, code: String) {
        if (phone.isBlank() || password.isBlank() || code.isBlank()) {
            Toaster.show("请填写手机号、密码和验证码")
            return
        }
        val params = NetConfig.commonParams().apply {
            put("phone", phone)
            put("password", password)
            // When no captcha has been loaded yet, the id is sent as an empty string.
            put("captcha_id", captcha.value?.captchaId ?: "")
            put("captcha", code)
        }
        launchRequest(viewModelScope, { ApiServices.getUserService().register(params) }, { onLogin(it, 7) }, {
            Toaster.show(it)
            // 验证码只能用一次，失败后换一张
            getCaptcha()
        })
    }

    private fun onLogin(userInfo: UserInfoBean?, kind: Int) {
        // A null user from a successful response posts none of the events below.
        userInfo ?: return
        ResultMessageHandler(kind).invoke(userInfo)
        EventBus.getDefault().post(LoginSuccessEvent(userInfo))
        EventBus.getDefault().post(LoginEvent())
        EventBus.getDefault().post(LoginPopupCloseEvent())
    }
}
