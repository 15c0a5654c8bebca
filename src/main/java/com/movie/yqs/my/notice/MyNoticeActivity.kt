/*
 * Shows the notice list: a RecyclerView fed by MyNoticeViewModel, with the cancel and
 * mark-all-read buttons handled by MyNoticeClickListener and row taps handled by
 * MyNoticeItemClickListener. init wires the list and its listeners, then asks the view model for
 * page 1. startObserve routes the view model's LiveData into the adapter and the refresh layout.
 */
package com.movie.yqs.my.notice

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import binding.DataBindingConfig
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.gyf.immersionbar.ImmersionBar
import com.movie.yqs.R
import com.movie.yqs.base.activity.BaseVDBActivity
import com.movie.yqs.databinding.ActivityMyNoticeBinding
import com.movie.yqs.util.setOnClickListeners

class MyNoticeActivity : BaseVDBActivity<MyNoticeViewModel, ActivityMyNoticeBinding>() {

    companion object {
        /**
         * Starts the screen with a plain intent, because the list needs nothing from the caller.
         */
        fun jumpTo(context: Context) =
            context.startActivity(Intent(context, MyNoticeActivity::class.java))
    }

    // 2 is the binding variable id the view model is bound to
    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.activity_my_notice, 2, mViewModel)

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(mBinding.titleBar)
            .init()
    }

    /**
     * Built with the activity, so this one instance exists before init runs and is shared by the
     * RecyclerView, both listeners and the observers.
     */
    private val noticeAdapter = MyNoticeAdapter()

    override fun init() {
        mBinding.rvNotice.layoutManager = LinearLayoutManager(mBinding.rvNotice.context)
        mBinding.rvNotice.adapter = noticeAdapter
        mBinding.apply {
            setOnClickListeners(tvCancel, tvAllRead, clickListener = MyNoticeClickListener(this@MyNoticeActivity, noticeAdapter))
        }
        noticeAdapter.setOnDebouncedItemClick(block = MyNoticeItemClickListener(this@MyNoticeActivity, noticeAdapter))
        mViewModel.getNoticeListData()
    }

    override fun startObserve() {
        // Refresh results replace the whole list, while load-more results are appended after the
        // rows already shown.
        mViewModel.refreshData.observe(this) { noticeAdapter.submitList(it) }
        mViewModel.loadMoreData.observe(this) { noticeAdapter.addAll(it) }
        mViewModel.refreshComplete.observe(this) { mBinding.refreshLayout.finishRefresh() }
        mViewModel.loadMoreComplete.observe(this) { mBinding.refreshLayout.finishLoadMore() }
        // Only a true value is acted on; false leaves the footer state untouched.
        mViewModel.loadMoreEnd.observe(this) { if (it) mBinding.refreshLayout.finishLoadMoreWithNoMoreData() }
    }
}
