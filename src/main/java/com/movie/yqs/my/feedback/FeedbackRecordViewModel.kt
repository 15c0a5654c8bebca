package com.movie.yqs.my.feedback

import androidx.lifecycle.viewModelScope
import com.movie.yqs.base.BaseViewModel
import com.movie.yqs.base.SafeMutableLiveData
import com.movie.yqs.net.ApiServices
import com.movie.yqs.net.NetConfig
import com.movie.yqs.net.entity.FeedbackRecord
import com.movie.yqs.util.launchRequest
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * 反馈记录：分页读取本人的反馈，刷新从第 1 页重新开始，加载更多追加在后面。
 */
class FeedbackRecordViewModel : BaseViewModel() {

    private var page = 0
    private var totalPage = 0

    val recordList = SafeMutableLiveData<List<FeedbackRecord>>()
    val loadFinished = SafeMutableLiveData<Boolean>()
    val toastMessage = SafeMutableLiveData<String>()

    val mOnRefreshListener = OnRefreshListener { loadRecords(1) }

    val mOnLoadMoreListener = OnLoadMoreListener { loadRecords(page + 1) }

    fun loadRecords(pageNo: Int) {
        launchRequest(viewModelScope, {
            ApiServices.getUserService().getFeedbackRecords(NetConfig.getBaseParams().apply { put("page", pageNo) })
        }, { data ->
            page = pageNo
            totalPage = data?.total_page ?: 0
            val list = if (pageNo == 1) ArrayList() else ArrayList(recordList.value.orEmpty())
            data?.list?.let { list.addAll(it) }
            recordList.value = list
            loadFinished.value = page >= totalPage
        }, {
            toastMessage.value = it
            loadFinished.value = page >= totalPage
        })
    }
}
