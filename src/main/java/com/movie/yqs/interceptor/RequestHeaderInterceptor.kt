/*
 * Rebuilds each outgoing OkHttp request with three headers, replacing any existing values under
 * those names, then passes it down the chain.
 */
package com.movie.yqs.interceptor

import com.movie.yqs.my.AppConfig
import com.movie.yqs.my.UserManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the headers every request carries: platform, channel and the login token.
 */
class RequestHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("platform", "android")
            .header("channel", AppConfig.channel)
            .header("token", UserManager.storage.decodeString("token") ?: "")
            .build()
        return chain.proceed(request)
    }
}
