package com.movie.yqs.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.movie.yqs.R
import com.movie.yqs.my.finance.RechargeRecordViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout

class ActivityRechargeRecordBinding(root: View) : BaseBinding(root, 1) {
    val gap: View = root.findViewById(R.id.gap)
    val btnBack: View = root.findViewById(R.id.btn_back)
    val refreshLayout: RefreshLayout = root.findViewById<View>(R.id.refresh_layout) as RefreshLayout
    val rvList: RecyclerView = root.findViewById(R.id.rv_list)

    private var vm: RechargeRecordViewModel? = null

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId != 2) return false
        vm = value as RechargeRecordViewModel?
        refreshLayout.setOnRefreshListener(vm?.mOnRefreshListener)
        refreshLayout.setOnLoadMoreListener(vm?.mOnLoadMoreListener)
        requestRebind()
        return true
    }

    /** 每页记录到达时结束刷新 / 加载，最后一页后不再加载更多 */
    override fun bind() {
        val vm = vm ?: return
        observe(0, vm.orderList) ?: return
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        refreshLayout.setEnableLoadMore(vm.pageNo < vm.totalPage)
    }
}
