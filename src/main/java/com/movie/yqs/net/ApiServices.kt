package com.movie.yqs.net

import com.google.gson.Gson
import com.movie.yqs.find.DeferredInstanceSupplier
import services.HomePageService
import services.UserService
import services.VideoDetailService

object ApiServices {

    var gson: Gson? = null
    /**
     * SYNCHRONIZED mode means the supplier runs at most once under concurrent access.
     */
    val serviceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DeferredInstanceSupplier(28))
    lateinit var userService: UserService
    lateinit var videoDetailService: VideoDetailService
    lateinit var homePageService: HomePageService

}
