/*
 * Callable run after a logout confirmation. It clears the session before posting, so receivers of
 * both events see the logged-out state. Any type other than 1 leaves the activity open.
 */
package com.movie.yqs.base.activity

import android.app.Activity
import com.movie.yqs.my.UserManager
import event.LoginEvent
import events.ExitLoginEvent
import org.greenrobot.eventbus.EventBus

/**
 * 退出登录确认后执行：清除登录信息，通知我的页（ExitLoginEvent）和依赖登录的列表（LoginEvent）；
 * type 1（设置页）随后关闭页面。
 */
class LogoutConfirmListener(private val activity: Activity, private val type: Int) : () -> Unit {
    override fun invoke() {
        UserManager.logout()
        EventBus.getDefault().post(ExitLoginEvent())
        EventBus.getDefault().post(LoginEvent())
        if (type == 1) activity.finish()
    }
}
