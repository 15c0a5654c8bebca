package com.movie.yqs.search

import android.widget.TextView
import com.movie.yqs.my.SearchHistoryManager

class SearchTagClickHandler(
    val activity: SearchActivity,
    val kind: Int
) : Function4<TextView, Any, Int, Boolean, Unit> {
    override fun invoke(
        p0: TextView,
        p1: Any,
        p2: Int,
        p3: Boolean
    ) = delegateInvoke( p0, p1, p2, p3)
}

/**
 * Both kinds run identical steps: fill the search box, record the keyword in history, then search.
 * Only p1 is read, through toString.
 */
private fun SearchTagClickHandler.delegateInvoke(
    p0: TextView,
    p1: Any,
    p2: Int,
    p3: Boolean
) {
    when (kind) {
        0 -> {
            val keyword = p1.toString()
            activity.mBinding.etSearch.setText(keyword)
            SearchHistoryManager.addHistory(keyword)
            activity.startSearch(keyword)
        }
        else -> {
            val keyword = p1.toString()
            activity.mBinding.etSearch.setText(keyword)
            SearchHistoryManager.addHistory(keyword)
            activity.startSearch(keyword)
        }
    }

}
