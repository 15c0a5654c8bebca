/*
 * Hooks the notice list's pull-to-refresh and load-more to a MyNoticeViewModel. Unlike the
 * bindings that store their model, it keeps no reference to the model and requests no rebind, so
 * no view follows LiveData; only the two listeners are set.
 */
package com.movie.yqs.databinding

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.movie.yqs.R
import com.movie.yqs.my.notice.MyNoticeViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class ActivityMyNoticeBinding(root: View) : BaseBinding(root) {
    val titleBar: View = root.findViewById(R.id.title_bar)
    val tvCancel: TextView = root.findViewById(R.id.tv_cancel)
    val tvAllRead: TextView = root.findViewById(R.id.tv_all_read)
    val refreshLayout: SmartRefreshLayout = root.findViewById(R.id.refresh_layout)
    val rvNotice: RecyclerView = root.findViewById(R.id.rv_notice)

    // 变量 2：下拉刷新与加载更多交给 ViewModel
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Any variableId is accepted, but a value of another type returns false before any
        // listener is replaced.
        val vm = value as? MyNoticeViewModel ?: return false
        refreshLayout.setOnRefreshListener(vm.mOnRefreshListener)
        refreshLayout.setOnLoadMoreListener(vm.mOnLoadMoreListener)
        return true
    }
}
