/*
 * Connects the recharge record screen's refresh layout to a RechargeRecordViewModel, giving it the
 * model's refresh and load-more listeners and using the model's order list only as a signal to
 * stop both spinners.
 */
package com.movie.yqs.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.movie.yqs.R
import com.movie.yqs.my.finance.RechargeRecordViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * One LiveData slot, used for orderList at index 0.
 */
class ActivityRechargeRecordBinding(root: View) : BaseBinding(root, 1) {
    val gap: View = root.findViewById(R.id.gap)
    val btnBack: View = root.findViewById(R.id.btn_back)
    val refreshLayout: SmartRefreshLayout = root.findViewById(R.id.refresh_layout)
    val rvList: RecyclerView = root.findViewById(R.id.rv_list)
    private var vm: RechargeRecordViewModel? = null

    // 变量 2：刷新/加载更多监听；记录列表变化时收起刷新/加载
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        vm = value as? RechargeRecordViewModel ?: return false
        refreshLayout.setOnRefreshListener(vm!!.mOnRefreshListener)
        refreshLayout.setOnLoadMoreListener(vm!!.mOnLoadMoreListener)
        requestRebind()
        return true
    }

    override fun bind() {
        // Only whether orderList has a value matters: a null model or null list returns early, and
        // any non-null list ends refresh and load-more; the list itself is not shown here.
        observe(0, vm?.orderList) ?: return
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }
}
