/*
 * Looks up the comment page's list, refresh container and send box. On variable 2 it passes the
 * view model's refresh and load-more listeners to the container without storing the model.
 */
package com.movie.yqs.databinding

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.movie.yqs.R
import com.movie.yqs.video.detail.VideoCommentViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/** Layout variable 2 is the comment page's view model; its paging listeners go to the refresh layout. */
class FragmentVideoCommentBinding(root: View) : BaseBinding(root) {
    val tvComment: TextView = root.findViewById(R.id.tv_comment)
    val refreshLayout: SmartRefreshLayout = root.findViewById(R.id.refresh_layout)
    val rvLoadListData: RecyclerView = root.findViewById(R.id.rv_load_list_data)
    val flSendBox: View = root.findViewById(R.id.fl_send_box)
    val tvSendCommentBox: TextView = root.findViewById(R.id.tv_send_comment_box)

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Any other variable id returns false and leaves the current listeners in place.
        if (variableId != 2) return false
        // A null view model clears both listeners through the safe calls below.
        val vm = value as VideoCommentViewModel?
        refreshLayout.setOnRefreshListener(vm?.mOnRefreshListener)
        refreshLayout.setOnLoadMoreListener(vm?.mOnLoadMoreListener)
        return true
    }
}
