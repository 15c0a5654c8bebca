/*
 * Each status layout is inflated once; after that the cached view it is handed is always returned.
 * Success and unknown statuses get null, so Gloading shows only the content.
 */
package com.movie.yqs.view.gloading

import android.view.LayoutInflater
import android.view.View
import com.movie.yqs.R
import loading.LoadingAdapter

/**
 * 基类页面使用的状态视图：加载中（透明底的进度圈，内容仍可见）、空数据、加载失败（点击重试）。
 */
class StateViewAdapter : LoadingAdapter {

    override fun getView(holder: Gloading.Holder, convertView: View?, status: Int): View? {
        if (convertView != null) return convertView
        val layout = when (status) {
            Gloading.STATUS_LOADING -> R.layout.layout_state_loading
            Gloading.STATUS_EMPTY_DATA -> R.layout.layout_state_empty
            Gloading.STATUS_LOAD_FAILED -> R.layout.layout_state_error
            else -> return null
        }
        // The wrapper is passed for layout params without attaching the view, because Gloading
        // adds it.
        val view = LayoutInflater.from(holder.context).inflate(layout, holder.wrapper, false)
        if (status == Gloading.STATUS_LOAD_FAILED) {
            // retryTask is read on click, so a task set after this view was built still runs. The
            // !! fails at once if the error layout has no tv_retry.
            view.findViewById<View>(R.id.tv_retry)!!.setOnClickListener { holder.retryTask?.run() }
        }
        return view
    }
}
