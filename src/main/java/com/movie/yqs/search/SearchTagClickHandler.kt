package com.movie.yqs.search

import android.widget.TextView
import com.movie.yqs.my.SearchHistoryManager

class SearchTagClickHandler(
    val activity: SearchActivity,
    val kind: Int
) : Function4<TextView, Any, Int, Boolean, Unit> {
    override fun invoke(
        label: TextView,
        data: Any,
        index: Int,
        isSelected: Boolean
    ) = delegateInvoke(label, data, index, isSelected)
}

/**
 * Both kinds run identical steps: fill the search box, record the keyword in history, then search.
 * Only data is read, through toString.
 */
private fun SearchTagClickHandler.delegateInvoke(
    label: TextView,
    data: Any,
    index: Int,
    isSelected: Boolean
) {
    when (kind) {
        0 -> {
            val keyword = data.toString()
            activity.mBinding.etSearch.setText(keyword)
            SearchHistoryManager.addHistory(keyword)
            activity.startSearch(keyword)
        }
        else -> {
            val keyword = data.toString()
            activity.mBinding.etSearch.setText(keyword)
            SearchHistoryManager.addHistory(keyword)
            activity.startSearch(keyword)
        }
    }

}
