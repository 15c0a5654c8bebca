/*
 * Binds only refresh behaviour for the subject list screen. The view model given as variable 2
 * supplies the refresh layout's refresh and load-more listeners, while the empty view, navigation
 * buttons and list are only exposed.
 */
package com.movie.yqs.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.movie.yqs.R
import com.movie.yqs.find.SubjectListViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Layout variable 2 is the view model; its refresh and load-more listeners go to the refresh layout.
 */
class ActivitySubjectListBinding(root: View) : BaseBinding(root) {
    val emptyView: View = root.findViewById(R.id.empty_view)
    val ivBack: View = root.findViewById(R.id.iv_back)
    val ivSearch: View = root.findViewById(R.id.iv_search)
    val btnGotoSubjectColumn: View = root.findViewById(R.id.btn_goto_subject_column)
    val refreshLayout: SmartRefreshLayout = root.findViewById(R.id.refresh_layout)
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId != 2) return false
        // The cast lets null through, which passes null listeners on, but a value of another type
        // throws instead of returning false.
        val vm = value as SubjectListViewModel?
        refreshLayout.setOnRefreshListener(vm?.mOnRefreshListener)
        refreshLayout.setOnLoadMoreListener(vm?.mOnLoadMoreListener)
        return true
    }
}
