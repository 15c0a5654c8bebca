/*
 * Binds the collection list screen to a CollectViewModel. setVariable stores the model, attaches
 * its refresh and load-more listeners to the refresh layout and requests a rebind. bind then reads
 * three LiveData values through observe, which registers them so that any later change reruns bind
 * and updates the edit toggle, the edit bar and the two button labels.
 */
package com.movie.yqs.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.movie.yqs.R
import com.movie.yqs.my.collect.CollectViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 3 is the LiveData slot count and matches observe indices 0 to 2 in bind.
 */
class ActivityCollectBinding(root: View) : BaseBinding(root, 3) {
    val ivBack: ImageView = root.findViewById(R.id.iv_back)
    val tvEdit: TextView = root.findViewById(R.id.tv_edit)
    val tvSelectAll: TextView = root.findViewById(R.id.tv_select_all)
    val tvCancelCollect: TextView = root.findViewById(R.id.tv_cancel_collect)
    val llEdit: View = root.findViewById(R.id.ll_edit)
    val refreshLayout: SmartRefreshLayout = root.findViewById(R.id.refresh_layout)
    val rvCollect: RecyclerView = root.findViewById(R.id.rv_collect)
    private var vm: CollectViewModel? = null

    // 变量 2：刷新/加载更多监听，编辑栏、全选与取消按钮文字随 ViewModel 变化
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Any variableId is accepted when the value is a CollectViewModel; any other value returns
        // false before assignment, so the previous model stays.
        vm = value as? CollectViewModel ?: return false
        refreshLayout.setOnRefreshListener(vm!!.mOnRefreshListener)
        refreshLayout.setOnLoadMoreListener(vm!!.mOnLoadMoreListener)
        requestRebind()
        return true
    }

    override fun bind() {
        val vm = vm ?: return
        // Only editMode true shows 完成 and the edit bar, while false or null means normal mode with
        // the bar gone.
        val edit = observe(0, vm.editMode) == true
        tvEdit.text = if (edit) "完成" else "编辑"
        llEdit.visibility = if (edit) View.VISIBLE else View.GONE
        tvSelectAll.text = if (observe(1, vm.allSelected) == true) "取消全选" else "全选"
        // A null deleteButtonText leaves the button text empty.
        tvCancelCollect.text = observe(2, vm.deleteButtonText)
    }
}
