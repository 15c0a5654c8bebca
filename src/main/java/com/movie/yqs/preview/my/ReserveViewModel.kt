/*
 * Holds the paging state and LiveData for one reserve list, and sends status with every list
 * request. A refresh sets pageIndex to 1 and replaces releaseList, while load-more advances
 * pageIndex and publishes the next page through moreReleaseList. cancelReserve reloads the first
 * page when it succeeds. Every request goes through callRequest on viewModelScope.
 */
package com.movie.yqs.preview.my

import androidx.lifecycle.viewModelScope
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.movie.yqs.base.BaseViewModel
import com.movie.yqs.base.SafeMutableLiveData
import com.movie.yqs.net.ApiServices
import com.movie.yqs.net.NetConfig
import com.movie.yqs.net.entity.VideoBean
import com.movie.yqs.util.callRequest
import com.scwang.smart.refresh.layout.api.RefreshLayout

class ReserveViewModel : BaseViewModel() {

    //当前页数
    var pageIndex = 0
    /**
     * releaseList holds the first page from a refresh, while moreReleaseList holds only the most
     * recent extra page, not the running total.
     */
    val releaseList: SafeMutableLiveData<ArrayList<VideoBean>> = SafeMutableLiveData()
    val moreReleaseList: SafeMutableLiveData<ArrayList<VideoBean>> = SafeMutableLiveData()
    //刷新是否完成
    val refreshDone: SafeMutableLiveData<Boolean> = SafeMutableLiveData()
    //加载更多是否完成
    val loadMoreDone: SafeMutableLiveData<Boolean> = SafeMutableLiveData()
    //是否是最后一页
    val isLastPage: SafeMutableLiveData<Boolean> = SafeMutableLiveData()

    //预约的状态
    var status = 1
    //下拉刷新监听
    val mOnRefreshListener: OnRefreshListener = object : OnRefreshListener {
        override fun onRefresh(refreshLayout: RefreshLayout) {
            getReleaseListData()
        }
    }
    //上拉加载更多监听
    val mOnLoadMoreListener: OnLoadMoreListener = object : OnLoadMoreListener {
        override fun onLoadMore(refreshLayout: RefreshLayout) {
            // The page number is bumped before the request, so loadMoreReleaseData sends the next
            // page; a failed request steps it back, and refresh resets it to 1.
            pageIndex++
            loadMoreReleaseData()
        }
    }

    /**
     * 获取第一页上映数据
     */
    fun getReleaseListData() {
        // Resetting to 1 lets a refresh follow any amount of paging, and cancelReserve relies on
        // this to start the list over.
        pageIndex = 1
        viewModelScope.callRequest({
            val map = NetConfig.commonParams()
            map["page"] = pageIndex
            map["status"] = status
            ApiServices.getHomePageService().getReserveList(map)
        },{
            refreshDone.value = true
            releaseList.value = it?.list ?: arrayListOf()
            // With total_page 1 on page 1 this is true, and a null response leaves it false.
            isLastPage.value = (it != null && it.total_page == pageIndex)
            if (it?.list.isNullOrEmpty()) {
                showEmpty()
            }else{
                showContent()
            }
        },{
            // On failure the list keeps its previous value and only showContent is called.
            showContent()
        })
    }

    /**
     *取消预约
     */
    fun cancelReserve(videoid: Int) {
        viewModelScope.callRequest({
            val map = NetConfig.commonParams()
            map["video_id"] = videoid
            ApiServices.getHomePageService().cancelReserve(map)
        },{
            // This refreshes the list from page 1 and resets pageIndex, and no failure block is
            // passed.
            getReleaseListData()
        })
    }

    /**
     * 获取下一页上映数据
     */
    fun loadMoreReleaseData() {
        viewModelScope.callRequest({
            val map = NetConfig.commonParams()
            map["page"] = pageIndex
            map["status"] = status
            ApiServices.getHomePageService().getReserveList(map)
        },{
            loadMoreDone.value = true
            moreReleaseList.value = it?.list ?: arrayListOf()
            // This only sets true, so a page short of total_page leaves the flag as the refresh
            // left it; for example, total_page 4 with pageIndex 2 changes nothing.
            if (it != null && it.total_page == pageIndex) {
                isLastPage.value = true
            }
        },{
            // 失败时退回页码，下次上拉仍请求这一页
            pageIndex--
            loadMoreDone.value = true
        })
    }
}
