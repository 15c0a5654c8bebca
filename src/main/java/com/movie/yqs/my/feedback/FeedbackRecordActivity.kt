/*
 * Lists the user's feedback records from FeedbackRecordViewModel in a vertical list. init requests
 * page 1, and the observers push each items value into the adapter and show toasts.
 */
package com.movie.yqs.my.feedback

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import binding.DataBindingConfig
import com.hjq.toast.Toaster
import com.movie.yqs.R
import com.movie.yqs.base.activity.BaseVDBActivity
import com.movie.yqs.databinding.ActivityFeedbackRecordBinding

/**
 * 反馈记录列表。
 */
class FeedbackRecordActivity : BaseVDBActivity<FeedbackRecordViewModel, ActivityFeedbackRecordBinding>() {

    companion object {
        fun jumpTo(context: Context) = context.startActivity(Intent(context, FeedbackRecordActivity::class.java))
    }

    val adapter = FeedbackRecordAdapter()

    override fun getDataBindingConfig() = DataBindingConfig(R.layout.activity_feedback_record, 2, mViewModel)

    override fun init() {
        mBinding.rvRecord.layoutManager = LinearLayoutManager(this)
        mBinding.rvRecord.adapter = adapter
        mBinding.ivBack.setOnClickListener { finish() }
        // Only page 1 is requested here, once, when the screen is set up.
        mViewModel.loadPage(1)
    }

    override fun startObserve() {
        // Each items value replaces the adapter's whole list.
        mViewModel.items.observe(this) { adapter.submitList(it) }
        mViewModel.toastMessage.observe(this) { Toaster.show(it) }
    }
}
