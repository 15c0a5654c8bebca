/*
 * Holds the filter bar, refresh container and video list of the filter page. Variable 2 connects
 * the container's refresh and load-more gestures to the view model's listeners, and the model is
 * not kept afterwards.
 */
package com.movie.yqs.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.movie.yqs.R
import com.movie.yqs.video.VideoFilterViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/** Layout variable 2 is the filter page's view model; its paging listeners go to the refresh layout. */
class FragmentVideoFilterBinding(root: View) : BaseBinding(root) {
    val llFilter: LinearLayout = root.findViewById(R.id.ll_filter)
    val refreshLayout: SmartRefreshLayout = root.findViewById(R.id.refresh_layout)
    val rvVideo: RecyclerView = root.findViewById(R.id.rv_video)

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId != 2) return false
        // Null clears both listeners; a value of another type throws on the cast.
        val vm = value as VideoFilterViewModel?
        refreshLayout.setOnRefreshListener(vm?.mOnRefreshListener)
        refreshLayout.setOnLoadMoreListener(vm?.mOnLoadMoreListener)
        return true
    }
}
