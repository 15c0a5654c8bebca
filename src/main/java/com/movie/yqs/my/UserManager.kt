/*
 * Holds the current user's session in memory and mirrors its login flag, token and user info in
 * the default MMKV store. isLoggedIn is decided by the login flag in storage, not by the in-memory
 * fields. After a restart, isVip and getUserId refill those fields lazily from the saved userInfo
 * JSON.
 */
package com.movie.yqs.my

import com.google.gson.Gson
import com.movie.yqs.net.entity.UserInfoBean
import com.tencent.mmkv.MMKV

object UserManager {
    val storage = MMKV.defaultMMKV()
    private var token = ""
    /**
     * Renames the property getter on the JVM, where getUserId would clash with the getUserId
     * function below.
     */
    @get:JvmName("userIdValue")
    var userId = -1

    private var deviceId = ""

    @JvmField
    var userInfo: UserInfoBean? = null
    fun login(userInfoBean: UserInfoBean?) {
        token = userInfoBean?.token ?: ""
        userId = userInfoBean?.id ?: -1
        userInfo = userInfoBean
        // login does not save userInfo itself; MyViewModelCallback type 0 writes it.
        storage.encode("login", true)
        storage.encode("token", token)
    }

    fun isLoggedIn(): Boolean {
        return storage.decodeBool("login")
    }

    fun isVip(): Boolean {
        if (userInfo == null && isLoggedIn()) {
            val json = storage.decodeString("userInfo")
            userInfo = Gson().fromJson(json, UserInfoBean::class.java)
        }
        return (userInfo?.vip ?: 0) > 0
    }

    fun logout() {
        token = ""
        userId = -1
        userInfo = null
        storage.encode("login", false)
        storage.encode("token", "")
        storage.encode("userInfo", "")
    }

    /**
     * A stored copy is parsed on each call and not kept in userInfo. After logout, the stored
     * empty string yields null.
     */
    fun getUserInfo(): UserInfoBean? {
        if (userInfo == null) {
            val json = storage.decodeString("userInfo")
            return if (!json.isNullOrEmpty()) {
                Gson().fromJson(json, UserInfoBean::class.java)
            } else {
                null
            }
        }
        return userInfo
    }

    /** 统计上报用的本地存储 */
    fun getDataStorageStore(): MMKV = storage

    fun getDeviceId(): String {
        if (deviceId.isEmpty()) {
            deviceId = storage.decodeString("device_id") ?: ""
        }
        return deviceId
    }

    fun getUserId(): Int {
        if (isLoggedIn()) {
            if (userId == -1) {
                if (userInfo == null) {
                    userInfo = Gson().fromJson(
                        storage.decodeString("userInfo"),
                        UserInfoBean::class.java
                    )
                }
                userId = userInfo?.id ?: -1
            }
            return userId
        } else return -1
    }
}
