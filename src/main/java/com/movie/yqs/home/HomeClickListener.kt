/*
 * Forwards a click to the adapter's tag listener using the index fixed at construction, whichever
 * view was clicked.
 */
package com.movie.yqs.home

import android.view.View
import com.movie.yqs.home.adapter.HomeTagAdapter

/**
 * 首页分类标题点击（kind 1）：把标题的下标交给 HomeTagAdapter 的标签监听。
 */
class HomeClickListener(private val adapter: HomeTagAdapter, private val index: Int, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.onTagClickListener.onTagClick(index)
    }
}
