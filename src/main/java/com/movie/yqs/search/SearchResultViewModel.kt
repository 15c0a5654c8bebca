package com.movie.yqs.search

import androidx.lifecycle.viewModelScope
import com.movie.yqs.base.BaseViewModel
import com.movie.yqs.base.SafeMutableLiveData
import com.movie.yqs.net.ApiServices
import com.movie.yqs.net.NetConfig
import com.movie.yqs.net.entity.AdInfoBean
import com.movie.yqs.net.entity.VideoBean
import com.movie.yqs.util.callRequest
import state.PageState

/**
 * 搜索结果：第一页、加载更多（next_value 指向下一页）和悬浮广告。
 */
class SearchResultViewModel : BaseViewModel() {

    val refreshData = SafeMutableLiveData<ArrayList<VideoBean>>()
    val loadMoreData = SafeMutableLiveData<ArrayList<VideoBean>>()
    val refreshFinished = SafeMutableLiveData<Boolean>()
    val loadMoreFinished = SafeMutableLiveData<Boolean>()
    val noMoreData = SafeMutableLiveData<Boolean>()
    val pageState = SafeMutableLiveData<PageState>()
    val floatAd = SafeMutableLiveData<AdInfoBean>()
    var nextValue: String? = null
    var keyword = ""

    fun search(keyword: String) {
        this.keyword = keyword
        viewModelScope.callRequest({ searchVideo(null) }, SearchResultViewModelCallback(this, 1), SearchResultViewModelCallback(this, 2))
    }

    fun loadMore() {
        viewModelScope.callRequest({ searchVideo(nextValue) }, SearchResultViewModelCallback(this, 0), SearchResultViewModelCallback(this, 2))
    }

    fun getFloatAd() {
        viewModelScope.callRequest({ NetConfig.getAdList("indexFloatAd") }, SearchResultViewModelCallback(this, 3))
    }

    private suspend fun searchVideo(next: String?) = ApiServices.getHomePageService().searchVideo(
        NetConfig.commonParams().apply {
            put("keyword", keyword)
            next?.let { put("next_value", it) }
        })
}
