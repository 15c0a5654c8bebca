package com.movie.yqs.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.movie.yqs.R
import com.movie.yqs.my.feedback.FeedbackRecordViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class ActivityFeedbackRecordBinding(root: View) : BaseBinding(root, 1) {
    val ivBack: View = root.findViewById(R.id.iv_back)
    val refreshLayout: SmartRefreshLayout = root.findViewById(R.id.refresh_layout)
    val rvRecord: RecyclerView = root.findViewById(R.id.rv_record)
    private var vm: FeedbackRecordViewModel? = null

    // 变量 2：刷新/加载更多监听；一次请求结束时收起刷新/加载，没有更多页时不再加载
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        vm = value as? FeedbackRecordViewModel ?: return false
        refreshLayout.setOnRefreshListener(vm!!.mOnRefreshListener)
        refreshLayout.setOnLoadMoreListener(vm!!.mOnLoadMoreListener)
        requestRebind()
        return true
    }

    override fun bind() {
        val noMore = observe(0, vm?.loadFinished) ?: return
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        refreshLayout.setEnableLoadMore(!noMore)
    }
}
