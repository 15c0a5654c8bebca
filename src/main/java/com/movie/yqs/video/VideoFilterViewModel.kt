package com.movie.yqs.video

import androidx.lifecycle.viewModelScope
import com.movie.yqs.base.BaseViewModel
import com.movie.yqs.base.SafeMutableLiveData
import com.movie.yqs.net.ApiServices
import com.movie.yqs.net.NetConfig
import com.movie.yqs.net.entity.FilterTagBean
import com.movie.yqs.net.entity.VideoBean
import com.movie.yqs.util.ImageLoader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * 筛选页：筛选标签（每组一个参数），按选中的标签分页取视频。
 */
class VideoFilterViewModel : BaseViewModel() {

    var pageNum = 1

    /** 每组筛选参数当前选中的标签 id（空为全部） */
    val selected = LinkedHashMap<String, String>()

    val filterTags = SafeMutableLiveData<ArrayList<FilterTagBean>>()
    val videoList = SafeMutableLiveData<ArrayList<VideoBean>>()
    val loadMoreList = SafeMutableLiveData<ArrayList<VideoBean>>()
    val noMoreData = SafeMutableLiveData<Boolean>()

    fun getFilterTags() {
        ImageLoader.launchRequest(viewModelScope, { ApiServices.videoApi().getFilterTags(NetConfig.commonParams()) }, { data ->
            val filters = data?.filters ?: arrayListOf()
            filters.forEach { group ->
                selected[group.filter_param] = (group.filter_tag.firstOrNull { it.has_default } ?: group.filter_tag.firstOrNull())?.id ?: ""
            }
            filterTags.set(filters)
            loadVideos(1)
        }, { showError() })
    }

    fun selectTag(param: String, id: String) {
        selected[param] = id
        loadVideos(1)
    }

    private fun loadVideos(page: Int) {
        pageNum = page
        ImageLoader.launchRequest(viewModelScope, {
            val map = NetConfig.commonParams()
            selected.forEach { (param, id) -> if (id.isNotEmpty()) map[param] = id }
            map["page"] = page
            ApiServices.videoApi().getFilterVideos(map)
        }, { data ->
            val list = data?.video_list ?: arrayListOf()
            if (page == 1) {
                videoList.set(list)
                if (list.isEmpty()) showEmpty() else showContent()
            } else {
                loadMoreList.set(list)
            }
            noMoreData.set(page >= (data?.total_pages ?: 0))
        }, { showError() })
    }

    val mOnRefreshListener = object : OnRefreshListener {
        override fun onRefresh(refreshLayout: RefreshLayout) {
            if (filterTags.value == null) getFilterTags() else loadVideos(1)
        }
    }

    val mOnLoadMoreListener = object : OnLoadMoreListener {
        override fun onLoadMore(refreshLayout: RefreshLayout) {
            loadVideos(pageNum + 1)
        }
    }
}
