/*
 * Handles results by a numeric kind given at construction. Some kinds log the user in and post a
 * UserInfoEvent. Others show fixed or passed-in toast messages, update the blocked flag, log
 * config text, or store the photo URL with a timestamp. Some kinds return string forms of their
 * input. Every kind that isn't listed shows a connection-failure toast, so a new caller needs its
 * own branch.
 */
package com.movie.yqs

import com.hjq.toast.Toaster
import com.movie.yqs.my.AppConfig
import com.movie.yqs.my.UserManager
import com.movie.yqs.net.entity.CheckBizBean
import com.movie.yqs.net.entity.PingResult
import com.movie.yqs.net.entity.UserInfoBean
import event.UserInfoEvent
import app.cast.LogUtils

class ResultMessageHandler(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(it: Any?): Any? {
        when (kind) {
            6, 7 -> {
                // A null user info returns right away, so the login and the event are skipped.
                val userInfo = it as UserInfoBean? ?: return Unit
                UserManager.login(userInfo)
                org.greenrobot.eventbus.EventBus.getDefault().post(UserInfoEvent(userInfo))
            }
            13 -> Toaster.show("操作成功")
            8, 10, 11, 14, 24 -> {
                val message = it as String
                Toaster.show(message)
            }
            9 -> {
                val message = it as String
                Toaster.show(message)
            }
            2 -> {
                // A null bean, or any is_blocked value other than 1, leaves isBlocked false.
                val checkBiz = it as CheckBizBean?
                AppConfig.isBlocked = checkBiz?.is_blocked == 1
            }
            0 -> {
                val logText = it as String
                LogUtils.d("SplashViewModel", "loadConfig: $logText")
            }
            1 -> {
                val pingResult = it as PingResult
                LogUtils.d("avg", "----onFastSuccess---photoImageUrl: ${pingResult.url}")
                AppConfig.photoUrl = pingResult.url
                // The time is stored next to the URL in epoch milliseconds.
                UserManager.storage.encode("image_url", pingResult.url)
                UserManager.storage.encode("image_url_time", System.currentTimeMillis())
            }
            3, 4, 5, 20, 21, 22, 25, 26, 27 -> {
                return Unit
            }
            28 -> Toaster.show("提交反馈成功")
            15 -> {
                // This gives two uppercase hex digits. 10 gives "0A", and a negative byte is
                // treated as unsigned, so -1 gives "FF".
                val data = it as Byte
                return String.format("%02X", data)
            }
            19 -> {
                return it.toString()
            }
            16 -> {
                return it.toString()
            }
            17, 18 -> {
                return it.toString()
            }
            23 -> return Unit
            12 -> return Unit
            else -> {
                // This is also reached by any kind missing from the branches above, such as a new
                // one added without its own case.
                Toaster.show("连接失败，请检查验证码是否正确")
            }
        }
        return Unit
    }
}
