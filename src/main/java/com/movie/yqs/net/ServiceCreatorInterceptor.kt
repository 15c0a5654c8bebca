/*
 * Rewrites each outgoing request to the scheme, host and port of NetConfig.getBaseUrl() as read at
 * send time, keeping its path, query, headers and body.
 */
package com.movie.yqs.net

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The services are created once, but the line check may pick another base URL later: every
 * request is sent to the scheme, host and port of the current NetConfig.getBaseUrl().
 */
class ServiceCreatorInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // getBaseUrl() must return a well-formed http or https URL, or toHttpUrl throws and the
        // request fails.
        val base = NetConfig.getBaseUrl().toHttpUrl()
        val url = request.url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
