package com.movie.yqs.my

import com.google.gson.Gson
import com.movie.yqs.net.entity.UserInfoBean
import com.tencent.mmkv.MMKV

/**
 * isLoggedIn goes to storage for the "login" key on every call. token, userId, deviceId and
 * userInfo are in-memory copies.
 */
object UserManager {
    val storage = MMKV.defaultMMKV()
    private var token = ""
    private var userId = -1

    private var deviceId = ""

    @JvmField
    var userInfo: UserInfoBean? = null
    /**
     * A null bean still sets the login flag, with token "" and userId -1.
     */
    fun login(userInfoBean: UserInfoBean?) {
        token = userInfoBean?.token ?: ""
        userId = userInfoBean?.id ?: -1
        userInfo = userInfoBean
        storage.n("login", true)
        storage.m("token", token)
    }

    fun isLoggedIn(): Boolean {
        return storage.b("login")
    }

    fun isVip(): Boolean {
        // userInfo is restored from the "userInfo" key only while logged in.
        if (userInfo == null && isLoggedIn()) {
            val json = storage.f("userInfo")
            userInfo = Gson().fromJson(json, UserInfoBean::class.java)
        }
        // Any vip above 0 counts as VIP. A null userInfo counts as not VIP.
        return (userInfo?.vip ?: 0) > 0
    }

    fun logout() {
        token = ""
        userId = -1
        userInfo = null
        storage.n("login", false)
        storage.m("token", "")
        storage.m("userInfo", "")
    }

    /**
     * Unlike isVip, a value parsed here is returned but never kept in userInfo, so each call
     * parses again.
     */
    fun getUserInfo(): UserInfoBean? {
        if (userInfo == null) {
            val json = storage.f("userInfo")
            return if (!json.isNullOrEmpty()) {
                Gson().fromJson(json, UserInfoBean::class.java)
            } else {
                null
            }
        }
        return userInfo
    }

    fun getDeviceId(): String {
        if (deviceId.isEmpty()) {
            // An empty result is not cached, so the next call reads again.
            deviceId = storage.g("device_id") ?: ""
        }
        return deviceId
    }

    fun getUserId(): Int {
        if (isLoggedIn()) {
            // -1 means unknown here, so the id is rebuilt from userInfo, parsing it first if
            // needed.
            if (userId == -1) {
                if (userInfo == null) {
                    userInfo = Gson().fromJson(
                        storage.f("userInfo"),
                        UserInfoBean::class.java
                    )
                }
                userId = userInfo?.id ?: -1
            }
            return userId
        } else return -1
    }
}
