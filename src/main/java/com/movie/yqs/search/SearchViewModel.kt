/*
 * Holds three LiveData slots for the search screen and three suspend loaders. The loaders only
 * return their responses and never write to the slots, so the caller must store the results. The
 * two ad loaders differ only in the placement key passed to NetConfig.getAdList.
 */
package com.movie.yqs.search

import com.movie.yqs.base.BaseViewModel
import com.movie.yqs.base.SafeMutableLiveData
import com.movie.yqs.net.ApiServices
import com.movie.yqs.net.NetConfig
import com.movie.yqs.net.bean.BaseModel
import com.movie.yqs.net.entity.AdInfoListBean
import com.movie.yqs.net.entity.SearchInitBean

class SearchViewModel : BaseViewModel() {
    val floatAd = SafeMutableLiveData<Any>()
    val searchAd = SafeMutableLiveData<Any>()
    val searchInitConfig = SafeMutableLiveData<Any>()
    suspend fun getFloatAdData(): BaseModel<AdInfoListBean> {
        return NetConfig.getAdList("indexFloatAd")
    }

    suspend fun getSearchAdData(): BaseModel<AdInfoListBean> {
        return NetConfig.getAdList("searchAd")
    }

    suspend fun searchInitConfig(): BaseModel<SearchInitBean> {
        // The shared request parameters from NetConfig are the only arguments sent with the init
        // request.
        val map = NetConfig.commonParams()
        return ApiServices.getHomePageService().searchInit(map)
    }
}
