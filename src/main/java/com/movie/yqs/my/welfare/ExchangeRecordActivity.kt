/*
 * Shows the user's points exchange records in a vertical list. It asks RecordViewModel for page 1
 * during init and resubmits recordList to the adapter each time it changes; only the back button
 * is wired here.
 */
package com.movie.yqs.my.welfare

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import binding.DataBindingConfig
import com.movie.yqs.R
import com.movie.yqs.base.activity.BaseVDBActivity
import com.movie.yqs.databinding.ActivityExchangeRecordBinding

/**
 * 积分兑换记录。
 */
class ExchangeRecordActivity : BaseVDBActivity<RecordViewModel, ActivityExchangeRecordBinding>() {

    companion object {
        fun jumpTo(context: Context) {
            context.startActivity(Intent(context, ExchangeRecordActivity::class.java))
        }
    }

    val adapter = ExchangeRecordAdapter()

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_exchange_record, 2, mViewModel)
    }

    override fun init() {
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        mBinding.rvList.adapter = adapter
        // This is the only page request, so records load once per activity instance and are not
        // refreshed on resume.
        mViewModel.loadRecords(1)
    }

    override fun startObserve() {
        mViewModel.recordList.observe(this) { adapter.submitList(it) }
    }
}
