/*
 * Lets the star video screen pass its view model into the refresh layout. Only the two listeners
 * are taken from the model; the model is not kept and nothing is observed, so the title and list
 * are not touched in this binding.
 */
package com.movie.yqs.databinding

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.movie.yqs.R
import com.movie.yqs.find.StarVideoViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Layout variable 2 is the view model; its refresh and load-more listeners go to the refresh layout.
 */
class ActivityStarVideoBinding(root: View) : BaseBinding(root) {
    val titleBar: View = root.findViewById(R.id.title_bar)
    val ivBack: View = root.findViewById(R.id.iv_back)
    val tvTitle: TextView = root.findViewById(R.id.tv_title)
    val refreshLayout: SmartRefreshLayout = root.findViewById(R.id.refresh_layout)
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId != 2) return false
        // A non-null value of another type throws ClassCastException, while null passes the cast
        // and hands null listeners to the refresh layout.
        val vm = value as StarVideoViewModel?
        refreshLayout.setOnRefreshListener(vm?.mOnRefreshListener)
        refreshLayout.setOnLoadMoreListener(vm?.mOnLoadMoreListener)
        return true
    }
}
