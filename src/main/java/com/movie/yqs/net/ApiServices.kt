/*
 * Holds one shared instance each of the user, video-detail and home-page service interfaces, all
 * built through RetrofitClient when the object is first touched. It hands them out through several
 * accessor aliases, so api, adApi and videoApi all return the same video-detail instance. It also
 * keeps a mutable Gson slot and a lazy value computed once by DeferredInstanceSupplier.
 */
package com.movie.yqs.net

import com.google.gson.Gson
import com.movie.yqs.find.DeferredInstanceSupplier
import services.HomePageService
import services.UserService
import services.VideoDetailService

object ApiServices {

    var gson: Gson? = null
    /**
     * SYNCHRONIZED mode runs the initializer at most once, even when several threads read it first
     * at the same time.
     */
    val httpClientLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DeferredInstanceSupplier(28))
    /**
     * The JVM getter is renamed so it does not clash with the explicit getUserService() below, and
     * likewise for the next two properties.
     */
    @get:JvmName("userServiceField")
    lateinit var userService: UserService
    @get:JvmName("videoDetailServiceField")
    lateinit var videoDetailService: VideoDetailService
    @get:JvmName("homePageServiceField")
    lateinit var homePageService: HomePageService

    /**
     * If RetrofitClient.create throws here, initializing the object fails, and no service becomes
     * available.
     */
    init {
        userService = RetrofitClient.create(UserService::class.java)
        videoDetailService = RetrofitClient.create(VideoDetailService::class.java)
        homePageService = RetrofitClient.create(HomePageService::class.java)
    }

    fun getUserService(): UserService = userService

    fun getHomePageService(): HomePageService = homePageService

    fun getVideoDetailService(): VideoDetailService = videoDetailService

    // 邀请记录等用户接口
    fun getService(): UserService = userService

    // 视频详情、播放接口
    fun api(): VideoDetailService = videoDetailService

    fun adApi(): VideoDetailService = videoDetailService

    fun videoApi(): VideoDetailService = videoDetailService

}
