/*
 * The page and total-page counters persist between requests; both listeners call loadPage, and
 * only its success callback rebuilds the list.
 */
package com.movie.yqs.base

import androidx.lifecycle.viewModelScope
import com.movie.yqs.net.NetConfig
import com.movie.yqs.net.bean.BaseModel
import com.movie.yqs.util.launchRequest
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * 分页列表：刷新从第 1 页重新开始，加载更多追加在后面；每次请求结束 loadFinished 给出是否已无更多页。
 * 子类给出一页的请求，以及答复中的列表和总页数。
 */
abstract class PagedListViewModel<T, R> : BaseViewModel() {

    /**
     * Last page that loaded successfully; load-more reads it when the listener fires.
     */
    private var page = 0
    private var totalPage = 0

    val items = SafeMutableLiveData<List<T>>()
    val loadFinished = SafeMutableLiveData<Boolean>()
    val toastMessage = SafeMutableLiveData<String>()

    val mOnRefreshListener = OnRefreshListener { loadPage(1) }

    val mOnLoadMoreListener = OnLoadMoreListener { loadPage(page + 1) }

    protected abstract suspend fun requestPage(params: MutableMap<String, Any>): BaseModel<R>

    protected abstract fun listOf(data: R): List<T>

    protected abstract fun totalPageOf(data: R): Int

    fun loadPage(pageNo: Int) {
        launchRequest(viewModelScope, {
            requestPage(NetConfig.commonParams().apply { put("page", pageNo) })
        }, { data ->
            page = pageNo
            // Null data sets totalPage to 0, so loadFinished becomes true.
            totalPage = data?.let { totalPageOf(it) } ?: 0
            // A new list each time, so observers get a fresh instance. Page 2 of 3 appends to the
            // old items, and 2 >= 3 is false, so more pages remain.
            val list = if (pageNo == 1) ArrayList() else ArrayList(items.value.orEmpty())
            data?.let { list.addAll(listOf(it)) }
            items.value = list
            loadFinished.value = page >= totalPage
        }, {
            toastMessage.value = it
            // On failure page stays unchanged, so the next load-more asks for the same page again.
            loadFinished.value = page >= totalPage
        })
    }
}
