package com.movie.yqs.my.share

import androidx.lifecycle.viewModelScope
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.movie.yqs.base.BaseViewModel
import com.movie.yqs.base.SafeMutableLiveData
import com.movie.yqs.net.ApiServices
import com.movie.yqs.net.NetConfig
import com.movie.yqs.util.ImageLoader
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * 邀请记录的 ViewModel
 */
class InvertRecordViewModel : BaseViewModel() {
    val recordData: SafeMutableLiveData<Any> = SafeMutableLiveData()

    val loadState: SafeMutableLiveData<Any> = SafeMutableLiveData()

    val errorMessage: SafeMutableLiveData<String> = SafeMutableLiveData()

    val refreshState: SafeMutableLiveData<Any> = SafeMutableLiveData()

    val emptyState: SafeMutableLiveData<Any> = SafeMutableLiveData()

    // 当前请求的页码
    var pageNum = 0

    /**
     * 刷新监听器
     */
    val mOnRefreshListener: OnRefreshListener = object : OnRefreshListener {
        override fun onRefresh(refreshLayout: RefreshLayout) {
            // A refresh always restarts at page 1 and hands the callback flag 1, matching the
            // activity's initial load.
            pageNum = 1
            ImageLoader.launchRequest(
                viewModelScope,
                {
                    val params = NetConfig.commonParams()
                    params["page_num"] = pageNum
                    ApiServices.getService().getInviteRecordList(params)
                },
                RecordListCallback(this@InvertRecordViewModel, 1)
            )
        }
    }

    /**
     * 加载更多监听器
     */
    val mOnLoadMoreListener: OnLoadMoreListener = object : OnLoadMoreListener {
        override fun onLoadMore(refreshLayout: RefreshLayout) {
            // The page number is advanced before the request, so the block sends the next page;
            // for example, after page 1 it sends page_num 2, and a failed request steps it back.
            // Flag 0 tells the callback these results follow the earlier pages.
            pageNum++
            ImageLoader.launchRequest(
                viewModelScope,
                {
                    val params = NetConfig.commonParams()
                    params["page_num"] = pageNum
                    ApiServices.getService().getInviteRecordList(params)
                },
                RecordListCallback(this@InvertRecordViewModel, 0)
            ) { pageNum-- } // 失败时退回页码
        }
    }

}
