/*
 * Connects the invite-record screen to an InvertRecordViewModel. After setVariable stores the
 * model and hooks its listeners, bind pushes the record list into the list's adapter, closes any
 * running refresh or load-more, and toggles the empty text. Each read goes through observe, so a
 * change in any of the three LiveData reruns bind.
 */
package com.movie.yqs.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.movie.yqs.R
import com.movie.yqs.my.share.InvertRecordAdapter
import com.movie.yqs.my.share.InvertRecordViewModel
import com.movie.yqs.net.entity.InviteRecord
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Three LiveData slots, one for each observe index 0 to 2 used in bind.
 */
class ActivityInvertRecordBinding(root: View) : BaseBinding(root, 3) {
    val titleBar: View = root.findViewById(R.id.title_bar)
    val ivBack: View = root.findViewById(R.id.iv_back)
    val tvEmpty: View = root.findViewById(R.id.tv_empty)
    val refreshLayout: SmartRefreshLayout = root.findViewById(R.id.refresh_layout)
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)
    private var vm: InvertRecordViewModel? = null

    // 变量 2：刷新/加载更多监听；记录列表交给列表的适配器，刷新/加载结束与空状态随 ViewModel 变化
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        vm = value as? InvertRecordViewModel ?: return false
        refreshLayout.setOnRefreshListener(vm!!.mOnRefreshListener)
        refreshLayout.setOnLoadMoreListener(vm!!.mOnLoadMoreListener)
        requestRebind()
        return true
    }

    override fun bind() {
        val vm = vm ?: return
        // The list is submitted only when the value is a List and the adapter is an
        // InvertRecordAdapter, otherwise the step is skipped; an adapter set later receives the
        // list only on the next rebind.
        @Suppress("UNCHECKED_CAST")
        (observe(0, vm.recordData) as? List<InviteRecord>)?.let { (recyclerView.adapter as? InvertRecordAdapter)?.submitList(it) }
        // Any non-null refreshState, whatever its value, ends both the refresh and load-more
        // animations together.
        if (observe(1, vm.refreshState) != null) {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
        }
        // Only emptyState == true shows the empty text, and false or null hides it.
        tvEmpty.visibility = if (observe(2, vm.emptyState) == true) View.VISIBLE else View.GONE
    }
}
