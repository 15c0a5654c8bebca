/*
 * Hands the subject column's refresh and load-more gestures to the view model's listeners. The
 * view model itself is not stored, so bind has nothing to observe.
 */
package com.movie.yqs.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.movie.yqs.R
import com.movie.yqs.find.SubjectColumnViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Layout variable 2 is the page's view model; its refresh and load-more listeners go to the
 * refresh layout.
 */
class FragmentSubjectColumnBinding(root: View) : BaseBinding(root) {
    val refreshLayout: SmartRefreshLayout = root.findViewById(R.id.refresh_layout)
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId != 2) return false
        // Passing null removes both listeners; any non-matching type fails the cast and throws.
        val vm = value as SubjectColumnViewModel?
        refreshLayout.setOnRefreshListener(vm?.mOnRefreshListener)
        refreshLayout.setOnLoadMoreListener(vm?.mOnLoadMoreListener)
        return true
    }
}
