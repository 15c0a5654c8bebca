/*
 * Base binding for paged list screens. It connects the refresh container to a PagedListViewModel
 * and, whenever the observed finished flag changes, closes both the refresh and the load-more
 * animations.
 */
package com.movie.yqs.databinding

import android.view.View
import com.movie.yqs.R
import com.movie.yqs.base.PagedListViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 分页列表页面的绑定（布局含 refresh_layout）。变量 2：刷新/加载更多监听；一次请求结束时收起刷新/加载，
 * 没有更多页时不再加载。
 */
abstract class PagedListBinding(root: View) : BaseBinding(root, 1) {
    val refreshLayout: SmartRefreshLayout = root.findViewById(R.id.refresh_layout)
    private var vm: PagedListViewModel<*, *>? = null

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        vm = value as? PagedListViewModel<*, *> ?: return false
        refreshLayout.setOnRefreshListener(vm!!.mOnRefreshListener)
        refreshLayout.setOnLoadMoreListener(vm!!.mOnLoadMoreListener)
        requestRebind()
        return true
    }

    override fun bind() {
        // Until the flag has a value, nothing is closed. A true flag turns load-more off, and a
        // later false turns it back on.
        val noMore = observe(0, vm?.loadFinished) ?: return
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        refreshLayout.setEnableLoadMore(!noMore)
    }
}
