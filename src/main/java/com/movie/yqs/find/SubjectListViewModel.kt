/*
 * Keeps the paging position and column id for the subject list and supplies refresh and load-more
 * listeners for its refresh layout. Both listeners build the same request from columnId and
 * pageNum. Refresh pins pageNum to 1, while load-more steps it forward and passes a block that
 * steps it back. Responses go to SubjectListViewModelCallback, with tag 1 for refresh and tag 0
 * for load-more, and subjectList is the field that SubjectListActivity observes.
 */
package com.movie.yqs.find

import androidx.lifecycle.viewModelScope
import com.movie.yqs.base.BaseViewModel
import com.movie.yqs.base.SafeMutableLiveData
import com.movie.yqs.net.ApiServices
import com.movie.yqs.net.NetConfig
import com.movie.yqs.net.entity.SubjectListBean
import com.movie.yqs.util.ImageLoader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class SubjectListViewModel : BaseViewModel() {
    /**
     * Stays 0 until the first request sets it to 1.
     */
    var pageNum: Int = 0
    /**
     * -1 marks that no column was given; SubjectListActivity assigns the real id before the first
     * request.
     */
    var columnId: Int = -1

    val subjectList = SafeMutableLiveData<SubjectListBean>()
    val refreshingState = SafeMutableLiveData<Boolean>()
    val loadingMoreState = SafeMutableLiveData<Boolean>()
    val errorState = SafeMutableLiveData<Boolean>()
    val emptyState = SafeMutableLiveData<Boolean>()

    val mOnRefreshListener = object : OnRefreshListener {
        override fun onRefresh(refreshLayout: RefreshLayout) {
            // Uses the same reset and the same tag 1 as the activity's first request.
            pageNum = 1
            ImageLoader.launchRequest(
                viewModelScope,
                {
                    val map = NetConfig.commonParams()
                    map["column_id"] = columnId
                    map["page_num"] = pageNum
                    ApiServices.getHomePageService().getSubjectList(map)
                },
                SubjectListViewModelCallback(
                    this@SubjectListViewModel, 1
                )
            )
        }
    }

    val mOnLoadMoreListener = object : OnLoadMoreListener {
        override fun onLoadMore(refreshLayout: RefreshLayout) {
            // Incremented before the request, so it names the page being fetched; a failed
            // request rolls it back.
            pageNum++
            ImageLoader.launchRequest(
                viewModelScope,
                {
                    val map = NetConfig.commonParams()
                    map["column_id"] = columnId
                    map["page_num"] = pageNum
                    ApiServices.getHomePageService().getSubjectList(map)
                },
                SubjectListViewModelCallback(
                    this@SubjectListViewModel, 0
                )
            ) { pageNum-- }
        }
    }

}
