/*
 * onClick forwards the index fixed at construction, while onTagClick can be called with any index.
 * The target must have the type its kind expects, or the cast throws ClassCastException. Kinds
 * other than 0, 3 and 5 do nothing.
 */
package com.movie.yqs.home

import android.view.View
import app.release.ClassifyNavigatorAdapter
import com.movie.yqs.search.SearchNavigatorAdapter

/**
 * 分类标签点击：把点中的下标交给目标。kind 0 的目标是 HomeViewPagerFragment（切到该页），
 * kind 3 / 5 的目标是 SearchNavigatorAdapter / ClassifyNavigatorAdapter（交给其标签监听）。
 */
class NavigatorTitleClickListener(private val target: Any, private val index: Int, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        onTagClick(index)
    }

    fun onTagClick(index: Int) {
        when (kind) {
            0 -> (target as HomeViewPagerFragment).mBinding.viewPager.currentItem = index
            3 -> (target as SearchNavigatorAdapter).onTagClickListener.onTagClick(index)
            5 -> (target as ClassifyNavigatorAdapter).onTagClickListener.onTagClick(index)
        }
    }
}
