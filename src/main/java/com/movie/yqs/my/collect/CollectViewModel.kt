/*
 * Holds the collect screen's state as LiveData and issues collect-list and cancel-collect
 * requests. Refresh resets pageIndex to 1; load-more increments it before its request and
 * decrements it on failure. Each request hands its result to CollectResultHandler tagged 1 for
 * refresh, 0 for load more or 2 for cancel.
 */
package com.movie.yqs.my.collect

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.movie.yqs.base.BaseViewModel
import com.movie.yqs.base.SafeMutableLiveData
import com.movie.yqs.net.ApiServices
import com.movie.yqs.net.NetConfig
import com.movie.yqs.net.entity.CollectVideoBean
import com.movie.yqs.net.entity.VideoBean
import com.movie.yqs.util.launchRequest

class CollectViewModel: BaseViewModel() {

    /**
     * Starts at 0, so a load more before any refresh requests page 1.
     */
    private var pageIndex = 0

    val collectItems = SafeMutableLiveData<VideoBean>()
    val videoItems = SafeMutableLiveData<CollectVideoBean>()
    val loadingState = SafeMutableLiveData<Boolean>()
    val editMode = SafeMutableLiveData(false)
    val allSelected = SafeMutableLiveData(false)
    val hasSelection = SafeMutableLiveData(false)
    val deleteButtonText = SafeMutableLiveData("取消收藏")
    val refreshState = SafeMutableLiveData<Boolean>()
    val toastMessage = SafeMutableLiveData<String>()

    val mOnRefreshListener = object : com.scwang.smart.refresh.layout.listener.OnRefreshListener {
        override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
            getCollectList()
        }
    }

    /**
     * With totalCount 10: 0 clears both flags with a plain label, 4 gives hasSelection only and
     * "取消收藏(4)", 10 sets both. A selectedCount above totalCount matches no branch and leaves the
     * values unchanged.
     */
    fun updateSelectionState(totalCount: Int, selectedCount: Int) {
        if (selectedCount == 0) {
            allSelected.value = false
            hasSelection.value = false
            deleteButtonText.value = "取消收藏"
        } else if (selectedCount < totalCount) {
            allSelected.value = false
            hasSelection.value = true
            deleteButtonText.value = "取消收藏(${selectedCount})"
        } else if (selectedCount == totalCount) {
            allSelected.value = true
            hasSelection.value = true
            deleteButtonText.value = "取消收藏(${selectedCount})"
        }
    }

    fun getCollectList() {
        // Every refresh restarts paging from the first page.
        pageIndex = 1
        launchRequest(viewModelScope, {
            val map = NetConfig.commonParams().apply {
                put("page", pageIndex)
            }
            ApiServices.getUserService().getCollectList(map)
        }, CollectResultHandler(this, 1))
    }

    fun cancelCollectVideo(collectIds: List<Int>) {
        if (hasSelection.value == true) {
            launchRequest(viewModelScope, {
                // The ids go out as one JSON array string, e.g. [3, 7] becomes "[3,7]".
                val videoIds = Gson().toJson(collectIds)
                val map = NetConfig.commonParams().apply {
                    put("video_ids", videoIds)
                }
                ApiServices.getUserService().cancelCollect(map)
            }, CollectResultHandler(this, 2))
        }
    }

    val mOnLoadMoreListener = object : com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
        override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
            // Incrementing first makes the request ask for the next page; the failure callback in
            // loadMoreCollectList undoes it.
            pageIndex++
            loadMoreCollectList()
        }
    }

    private fun loadMoreCollectList() {
        launchRequest(viewModelScope, {
            val map = NetConfig.commonParams().apply {
                put("page", pageIndex)
            }
            ApiServices.getUserService().getCollectList(map)
        }, CollectResultHandler(this, 0)) { pageIndex-- } // 失败时退回页码
    }

}
