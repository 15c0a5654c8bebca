/*
 * Lazily builds one Retrofit on the first create() call from ApiServices' shared OkHttp client and
 * its Gson, or a plain Gson when that is null; getApiService does not use this instance and
 * returns ApiServices' own UserService.
 */
package com.movie.yqs.net

import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import services.UserService

/**
 * Builds the Retrofit instance the services are created from. Responses are decoded by
 * DecryptGsonConverterFactory; the host of each request follows NetConfig.getBaseUrl().
 */
object RetrofitClient {

    /**
     * by lazy is synchronized by default, so concurrent first calls still build one instance, and
     * NetConfig.getBaseUrl() is read only at that moment.
     */
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(NetConfig.getBaseUrl())
            .client(ApiServices.httpClientLazy.value as OkHttpClient)
            .addConverterFactory(DecryptGsonConverterFactory.create(ApiServices.gson ?: Gson()))
            .build()
    }

    fun <T> create(service: Class<T>): T = retrofit.create(service)

    /** The user endpoints (same service as ApiServices.getUserService()). */
    fun getApiService(): UserService = ApiServices.getUserService()

}
