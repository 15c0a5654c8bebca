/*
 * Lists the user's recharge orders in a vertical list. init resets the view model's page to 1 and
 * requests that page. The result is stored in orderList through RecordListLambda, and startObserve
 * submits each new list to the adapter. Further pages come from the view model's refresh and
 * load-more listeners.
 */
package com.movie.yqs.my.finance

import android.content.Context
import android.content.Intent
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import binding.DataBindingConfig
import com.gyf.immersionbar.ImmersionBar
import com.movie.yqs.R
import com.movie.yqs.base.activity.BaseVDBActivity
import com.movie.yqs.databinding.ActivityRechargeRecordBinding
import com.movie.yqs.my.finance.adapter.RechargeRecordAdapter
import com.movie.yqs.net.ApiServices
import com.movie.yqs.net.NetConfig
import com.movie.yqs.util.ImageLoader

class RechargeRecordActivity :
    BaseVDBActivity<RechargeRecordViewModel, ActivityRechargeRecordBinding>() {

    companion object {
        fun jumpTo(context: Context) {
            val intent = Intent(context, RechargeRecordActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_recharge_record, 2, mViewModel)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).apply {
            titleBar(mBinding.gap)
            init()
        }
    }

    override fun init() {
        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        // The adapter is created here rather than kept in a field, so startObserve reaches it by
        // casting rvList.adapter.
        mBinding.rvList.adapter = RechargeRecordAdapter()
        mBinding.btnBack.setOnClickListener(BackClickListener(this))
        val viewModel = mViewModel
        // The view model starts pageNo at 0, so the first request must set it to 1, as refresh
        // does.
        viewModel.pageNo = 1
        ImageLoader.launchRequest(
            viewModel.viewModelScope,
            {
                // The params are built inside the request block, so they use pageNo as it is when
                // the request runs.
                val param = NetConfig.commonParams().apply {
                    put("page", viewModel.pageNo)
                }
                ApiServices.getUserService().getOrderList(param)
            },
            RecordListLambda(viewModel, 0)
        )
    }

    /**
     * RecordListLambda stores each page in orderList; the list shows it.
     */
    override fun startObserve() {
        mViewModel.orderList.observe(this) { (mBinding.rvList.adapter as RechargeRecordAdapter).submitList(it) }
    }

}
