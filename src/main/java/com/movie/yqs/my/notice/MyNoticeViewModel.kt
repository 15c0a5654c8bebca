/*
 * Loads the notice list page by page, with page holding the last requested page number. A full
 * reload resets page to 1, while load-more raises page first and lowers it again on failure.
 * Responses go through MyNoticeDataCallback instances, whose LiveData the activity observes.
 */
package com.movie.yqs.my.notice

import androidx.lifecycle.viewModelScope
import com.movie.yqs.base.BaseViewModel
import com.movie.yqs.base.SafeMutableLiveData
import com.movie.yqs.net.ApiServices
import com.movie.yqs.net.NetConfig
import com.movie.yqs.net.entity.MyNotifyBean
import com.movie.yqs.net.entity.NotifyBean
import com.movie.yqs.util.request
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class MyNoticeViewModel : BaseViewModel() {

    var page = 1

    val noticeList = SafeMutableLiveData<MyNotifyBean>()
    val readAllState = SafeMutableLiveData<String>()
    val refreshState = SafeMutableLiveData<Boolean>()
    val loadMoreState = SafeMutableLiveData<Boolean>()
    val errorMessage = SafeMutableLiveData<String>()
    // MyNoticeDataCallback 写入、页面观察的列表与分页状态
    val refreshData = SafeMutableLiveData<ArrayList<NotifyBean>>()
    val loadMoreData = SafeMutableLiveData<ArrayList<NotifyBean>>()
    val refreshComplete = SafeMutableLiveData<Boolean>()
    val loadMoreComplete = SafeMutableLiveData<Boolean>()
    val loadMoreEnd = SafeMutableLiveData<Boolean>()

    /**
     * Pull-to-refresh reuses the full reload, so it also shows the loading state and restarts at
     * page 1.
     */
    val mOnRefreshListener =
        OnRefreshListener {
            getNoticeListData()
        }

    val mOnLoadMoreListener =
        OnLoadMoreListener {
            // Raised before the request so the body carries the next page: after the first load
            // page is 1, so load-more sends 2. A failed request lowers it again.
            page += 1
            // The third argument runs on failure. The full reload passes a second callback object
            // in that position instead of a lambda.
            viewModelScope.request({
                ApiServices.getUserService().getNoticeList(NetConfig.commonParams().apply { put("page", page) })
            }, MyNoticeDataCallback(this@MyNoticeViewModel, 2), {
                // 失败时退回页码并结束加载更多
                page -= 1
                loadMoreComplete.value = true
            })
        }

    fun getNoticeListData() {
        showLoading()
        // Reset before the request: after pages 2 and 3 have loaded, a refresh sends page 1 and
        // the next load-more sends 2 again.
        page = 1
        viewModelScope.request({
            ApiServices.getUserService().getNoticeList(NetConfig.commonParams().apply { put("page", page) })
        },
            MyNoticeDataCallback(this, 0),
            MyNoticeDataCallback(this, 1))
    }
}
