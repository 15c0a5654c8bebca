/*
 * A Holder owns a wrapper and creates at most one cached status view per status through the
 * adapter, keyed by status in a SparseArray. Each show call hides every cached view, then asks the
 * adapter for the new status's view and passes the cached one for reuse. Success and showNormal
 * share status 2, for which StateViewAdapter returns null, so every status view stays hidden.
 */
package com.movie.yqs.view.gloading

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import loading.LoadingAdapter

/**
 * 页面状态视图（加载中 / 空数据 / 加载失败可重试）。状态视图由 LoadingAdapter 提供，
 * 加在包住内容的 wrapper 里；显示内容时状态视图全部隐藏。
 */
class Gloading {

    companion object {
        const val STATUS_LOADING = 1
        const val STATUS_LOAD_SUCCESS = 2
        const val STATUS_LOAD_FAILED = 3
        const val STATUS_EMPTY_DATA = 4
    }

    class Holder(private val adapter: LoadingAdapter?, val context: Context, val wrapper: ViewGroup) {
        /** 失败视图点击重试时执行 */
        var retryTask: Runnable? = null
            private set
        /**
         * This is 0 until the first show call, which is not one of the status constants.
         */
        var curStatus = 0
            private set
        private val statusViews = SparseArray<View>()

        fun withRetry(task: Runnable): Holder {
            retryTask = task
            return this
        }

        fun showLoading() = showLoadingStatus(STATUS_LOADING)

        fun showLoadSuccess() = showLoadingStatus(STATUS_LOAD_SUCCESS)

        fun showLoadFailed() = showLoadingStatus(STATUS_LOAD_FAILED)

        fun showEmpty() = showLoadingStatus(STATUS_EMPTY_DATA)

        /** 只显示内容 */
        fun showNormal() = showLoadingStatus(STATUS_LOAD_SUCCESS)

        fun showLoadingStatus(status: Int) {
            // Set before the adapter is asked, so it changes even when no view is returned.
            curStatus = status
            for (i in 0 until statusViews.size()) {
                statusViews.valueAt(i).visibility = View.GONE
            }
            val convertView = statusViews[status]
            val view = adapter?.getView(this, convertView, status) ?: return
            // When the adapter returns a different view, the old one is removed from wrapper and
            // replaced in the cache.
            if (view !== convertView) {
                convertView?.let { wrapper.removeView(it) }
                statusViews.put(status, view)
            }
            // Added at full size only when the view has no parent. A view already attached
            // somewhere else is left where it is.
            if (view.parent == null) {
                wrapper.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
            view.visibility = View.VISIBLE
            // Puts the view above the content in wrapper's drawing order.
            view.bringToFront()
        }
    }
}
