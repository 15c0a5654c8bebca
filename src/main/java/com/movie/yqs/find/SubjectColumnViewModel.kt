/*
 * Holds the paging position for a column list and starts its requests from pull-to-refresh and
 * load-more listeners that a refresh layout can be given. Refresh goes through getColumnListData,
 * which resets pageNum to 1, while load-more moves it forward, and both request blocks send
 * whatever pageNum holds when they run. Responses go to SubjectColumnCallback objects built with
 * this view model and a tag of 0, 1 or 2. Five LiveData fields are exposed for observers, and of
 * them only loadMoreDoneLiveData is written in this class.
 */
package com.movie.yqs.find

import androidx.lifecycle.viewModelScope
import com.movie.yqs.base.BaseViewModel
import com.movie.yqs.base.SafeMutableLiveData
import com.movie.yqs.net.ApiServices
import com.movie.yqs.net.NetConfig
import com.movie.yqs.net.entity.ColumnItemBean
import com.movie.yqs.util.ImageLoader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class SubjectColumnViewModel : BaseViewModel() {
    /**
     * Stays 0 until the first refresh, which sets it to 1; each load-more then counts up from
     * there, e.g. 1 becomes 2 on the first load-more.
     */
    var pageNum: Int = 0

    val columnListLiveData = SafeMutableLiveData<ArrayList<ColumnItemBean>>()
    val loadMoreLiveData = SafeMutableLiveData<ArrayList<ColumnItemBean>>()
    val refreshDoneLiveData = SafeMutableLiveData<Boolean>()
    val loadMoreDoneLiveData = SafeMutableLiveData<Boolean>()
    val noMoreDataLiveData = SafeMutableLiveData<Boolean>()

    val mOnRefreshListener = object : OnRefreshListener {
        override fun onRefresh(refreshLayout: RefreshLayout) {
            // Refresh is a full reload from page 1, not a step to the next page.
            getColumnListData()
        }
    }

    val mOnLoadMoreListener = object : OnLoadMoreListener {
        override fun onLoadMore(refreshLayout: RefreshLayout) {
            // Advanced before the request so the next page is asked for, and stepped back if it
            // fails; the block reads pageNum when it runs, not when it is built.
            pageNum++
            ImageLoader.launchRequest(
                viewModelScope,
                {
                    val map = NetConfig.commonParams()
                    map["page_num"] = pageNum
                    ApiServices.getHomePageService().getColumnList(map)
                },
                SubjectColumnCallback(this@SubjectColumnViewModel, 0)) {
                // 失败时退回页码并结束加载更多
                pageNum--
                loadMoreDoneLiveData.value = true
            }
        }

    }

    fun getColumnListData() {
        // Reset before launching, so a refresh after load-more has reached page 5 still asks for
        // page 1.
        pageNum = 1
        ImageLoader.launchRequest(
            viewModelScope,
            {
                val map = NetConfig.commonParams()
                map["page_num"] = pageNum
                ApiServices.getHomePageService().getColumnList(map)
            },
            SubjectColumnCallback(
                this@SubjectColumnViewModel, 1
            ),
            SubjectColumnCallback(this@SubjectColumnViewModel, 2)
        )
    }
}
