package com.movie.yqs.my.follow

import androidx.lifecycle.viewModelScope
import com.movie.yqs.base.BaseViewModel
import com.movie.yqs.base.SafeMutableLiveData
import com.movie.yqs.net.ApiServices
import com.movie.yqs.net.NetConfig
import com.movie.yqs.net.entity.VideoBean
import com.movie.yqs.util.launchRequest
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * 我的追剧：分页读取追剧的视频，刷新从第 1 页重新开始，加载更多追加在后面。
 */
class FollowViewModel : BaseViewModel() {

    private var page = 0
    private var totalPage = 0

    val followList = SafeMutableLiveData<List<VideoBean>>()
    val loadFinished = SafeMutableLiveData<Boolean>()
    val toastMessage = SafeMutableLiveData<String>()

    val mOnRefreshListener = OnRefreshListener { loadFollowList(1) }

    val mOnLoadMoreListener = OnLoadMoreListener { loadFollowList(page + 1) }

    fun loadFollowList(pageNo: Int) {
        launchRequest(viewModelScope, {
            ApiServices.getUserService().getFollowList(NetConfig.getBaseParams().apply { put("page", pageNo) })
        }, { data ->
            page = pageNo
            totalPage = data?.total_page ?: 0
            val list = if (pageNo == 1) ArrayList() else ArrayList(followList.value.orEmpty())
            data?.list?.let { list.addAll(it) }
            followList.value = list
            loadFinished.value = page >= totalPage
        }, {
            toastMessage.value = it
            loadFinished.value = page >= totalPage
        })
    }
}
