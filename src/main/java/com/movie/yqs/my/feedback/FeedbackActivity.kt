/*
 * Feedback form that sends the trimmed text to FeedbackViewModel.submit and reacts to its two
 * outputs: toastMessage is shown, and any submitted emission clears the input. One listener serves
 * all three clickable views and tells them apart by comparing the clicked view.
 */
package com.movie.yqs.my.feedback

import android.content.Context
import android.content.Intent
import binding.DataBindingConfig
import com.hjq.toast.Toaster
import com.movie.yqs.R
import com.movie.yqs.base.activity.BaseVDBActivity
import com.movie.yqs.databinding.ActivityFeedbackBinding
import com.movie.yqs.util.setOnClickListeners

/**
 * 意见反馈：填写内容提交，右上角进入反馈记录。
 */
class FeedbackActivity : BaseVDBActivity<FeedbackViewModel, ActivityFeedbackBinding>() {

    companion object {
        fun jumpTo(context: Context) = context.startActivity(Intent(context, FeedbackActivity::class.java))
    }

    override fun getDataBindingConfig() = DataBindingConfig(R.layout.activity_feedback)

    override fun init() {
        setOnClickListeners(mBinding.ivBack, mBinding.tvRecord, mBinding.tvSubmit) { view ->
            when (view) {
                mBinding.ivBack -> finish()
                mBinding.tvRecord -> FeedbackRecordActivity.jumpTo(this)
                // After trimming, input of only spaces is sent as an empty string.
                mBinding.tvSubmit -> mViewModel.submit(mBinding.etContent.text.toString().trim())
            }
        }
    }

    override fun startObserve() {
        mViewModel.toastMessage.observe(this) { Toaster.show(it) }
        // The input is cleared on every emission, whatever its value.
        mViewModel.submitted.observe(this) { mBinding.etContent.setText("") }
    }
}
