/*
 * Requests the recommend page body by passing viewModelScope and two HomeBodyCallback instances,
 * modes 0 and 1, to ImageLoader.launchRequest.
 */
package com.movie.yqs.home

import androidx.lifecycle.viewModelScope
import com.movie.yqs.base.BaseViewModel
import com.movie.yqs.base.SafeMutableLiveData
import com.movie.yqs.net.ApiServices
import com.movie.yqs.net.NetConfig
import com.movie.yqs.net.entity.HomeBodyBean
import com.movie.yqs.util.ImageLoader

class HomeRecommendViewModel : BaseViewModel() {

    val bodyData = SafeMutableLiveData<HomeBodyBean>()
    val stateData = SafeMutableLiveData<Any>()
    val refreshData = SafeMutableLiveData<Any>()

    /**
     * 请求首页数据
     */
    fun getHomeBody() {
        ImageLoader.launchRequest(
            viewModelScope,
            { NetConfig.commonParams().let { ApiServices.getHomePageService().getHomeBody(it) } },
            HomeBodyCallback(this, 0),
            HomeBodyCallback(this, 1)
        )
    }
}
