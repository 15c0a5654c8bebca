/*
 * Holds the paging state for one star's video list and issues its requests. personId must be set
 * by the caller before either listener fires. Each request sends the common params, page_num and
 * person_id. Refresh resets pageNum to 1. Load-more advances it and rolls it back if the request
 * fails.
 */
package com.movie.yqs.find

import androidx.lifecycle.viewModelScope
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.movie.yqs.base.BaseViewModel
import com.movie.yqs.base.SafeMutableLiveData
import com.movie.yqs.net.ApiServices
import com.movie.yqs.net.NetConfig
import com.movie.yqs.net.entity.StarVideoBean
import com.movie.yqs.util.ImageLoader
import com.scwang.smart.refresh.layout.api.RefreshLayout

class StarVideoViewModel : BaseViewModel() {

    /**
     * StarVideoActivity sets this to 1 for its first request. Until then it stays 0.
     */
    var pageNum = 0

    val videoListLiveData = SafeMutableLiveData<StarVideoBean>()
    val loadMoreLiveData = SafeMutableLiveData<StarVideoBean>()
    val errorLiveData = SafeMutableLiveData<Throwable>()
    val emptyLiveData = SafeMutableLiveData<Boolean>()
    val noMoreDataLiveData = SafeMutableLiveData<Boolean>()

    /**
     * -1 means no star set yet. The value is sent as person_id unchanged.
     */
    var personId = -1

    val mOnRefreshListener = object : OnRefreshListener {
        override fun onRefresh(refreshLayout: RefreshLayout) {
            // Resetting before the request makes a refresh always fetch page 1, however many pages
            // were loaded.
            pageNum = 1
            ImageLoader.launchRequest(viewModelScope,//可绑定生命周期
                {
                    val params = NetConfig.commonParams()
                    params["page_num"] = pageNum
                    params["person_id"] = personId
                    ApiServices.getHomePageService().getStarVideos(params)
                },
                StarVideoCallback(this@StarVideoViewModel, 1)
            )
        }

    }

    val mOnLoadMoreListener = object : OnLoadMoreListener {

        override fun onLoadMore(refreshLayout: RefreshLayout) {
            // Trace: after pages 1 and 2, this requests page 3. If that fails, the trailing block
            // returns pageNum to 2, so a retry asks for page 3 again. The lambda reads pageNum
            // when it runs.
            pageNum++
            ImageLoader.launchRequest(viewModelScope,//可绑定生命周期
                {
                    val params = NetConfig.commonParams()
                    params["page_num"] = pageNum
                    params["person_id"] = personId
                    ApiServices.getHomePageService().getStarVideos(params)
                },
                StarVideoCallback(this@StarVideoViewModel, 0)
            ) { pageNum-- } // 失败时退回页码
        }
    }

}
