package com.movie.yqs.net

import com.google.gson.Gson
import com.movie.yqs.interceptor.RequestHeaderInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import services.UserService
import java.util.concurrent.TimeUnit

/**
 * Builds the Retrofit instance the services are created from. Responses are decoded by
 * DecryptGsonConverterFactory; the host of each request follows NetConfig.getBaseUrl().
 */
object RetrofitClient {

    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(NetConfig.getBaseUrl())
            .client(ApiServices.serviceLazy.value as OkHttpClient)
            .addConverterFactory(DecryptGsonConverterFactory.create(ApiServices.gson ?: Gson()))
            .build()
    }

    fun <T> create(service: Class<T>): T = retrofit.create(service)

    /** The user endpoints (same service as ApiServices.getUserService()). */
    fun getApiService(): UserService = ApiServices.getUserService()

    /**
     * Connect may take up to 30 s and a read up to 10 s; the header interceptor runs before the
     * one that points the request at the current base URL.
     */
    fun createClient(): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .addInterceptor(RequestHeaderInterceptor())
        .addInterceptor(ServiceCreatorInterceptor())
        .build()
}
