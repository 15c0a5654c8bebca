/*
 * Loads the star list page by page for StarColumnFragment. pageNum is the only paging state and is
 * shared by the first load, pull-to-refresh and load-more. A first load or a refresh resets it to
 * 1. Load-more advances it and rolls it back when the request fails. Each request passes the
 * common params plus page_num, and results reach the UI only through the LiveData fields.
 */
package com.movie.yqs.find

import androidx.lifecycle.viewModelScope
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.movie.yqs.base.BaseViewModel
import com.movie.yqs.base.SafeMutableLiveData
import com.movie.yqs.net.ApiServices
import com.movie.yqs.net.NetConfig
import com.movie.yqs.net.entity.StarBean
import com.movie.yqs.util.ImageLoader
import com.scwang.smart.refresh.layout.api.RefreshLayout

class StarColumnViewModel : BaseViewModel() {

    /**
     * Stays 0 until the first load sets it to 1, so the first page requested is always 1.
     */
    var pageNum = 0

    val starListLiveData = SafeMutableLiveData<ArrayList<StarBean>>()
    val loadMoreLiveData = SafeMutableLiveData<ArrayList<StarBean>>()
    val refreshDoneLiveData = SafeMutableLiveData<Boolean>()
    val loadMoreDoneLiveData = SafeMutableLiveData<Boolean>()
    val noMoreDataLiveData = SafeMutableLiveData<Boolean>()


    /**
     * Resetting to 1 here lets a refresh discard every page loaded so far. For example, after
     * pages 1 to 3, the next request is page 1 again.
     */
    fun getStarListData() {
        pageNum = 1
        ImageLoader.launchRequest(viewModelScope,//可绑定生命周期
            {
                val params = NetConfig.commonParams()
                params["page_num"] = pageNum
                ApiServices.getHomePageService().getStarList(params)
            },
            StarColumnCallback(this, 0),
            StarColumnCallback(this, 1)
        )
    }

    /**
     * Refresh needs no extra state, because it just reruns getStarListData.
     */
    val mOnRefreshListener = object : OnRefreshListener {
        override fun onRefresh(refreshLayout: RefreshLayout) {
            getStarListData()
        }

    }

    val mOnLoadMoreListener = object : OnLoadMoreListener {

        // Trace: with pages 1 to 3 loaded, pageNum becomes 4. If the request fails, the trailing
        // block returns it to 3, so the next pull requests page 4 again. The block also sets
        // loadMoreDoneLiveData so the footer stops loading.
        override fun onLoadMore(refreshLayout: RefreshLayout) {
            // Advanced before the request, and stepped back if it fails. The lambda reads pageNum
            // when it runs, not when it is created, so it fetches the next page.
            pageNum++
            ImageLoader.launchRequest(viewModelScope,//可绑定生命周期
                {
                    val params = NetConfig.commonParams()
                    params["page_num"] = pageNum
                    ApiServices.getHomePageService().getStarList(params)
                },
                StarColumnCallback(this@StarColumnViewModel, 2)
            ) {
                // 失败时退回页码并结束加载更多
                pageNum--
                loadMoreDoneLiveData.value = true
            }
        }
    }

}
