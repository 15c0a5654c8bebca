/*
 * Shows an order number passed in the intent and that order's pay status from PayWaitViewModel.
 * The status is queried on every onResume, so it is refreshed each time the user returns to the
 * screen.
 */
package com.movie.yqs.my.finance

import android.content.Context
import android.content.Intent
import binding.DataBindingConfig
import com.movie.yqs.R
import com.movie.yqs.base.activity.BaseVDBActivity
import com.movie.yqs.databinding.ActivityPayWaitBinding

/**
 * 等待支付页：显示订单号和订单的支付状态，返回时重新查询。
 */
class PayWaitActivity : BaseVDBActivity<PayWaitViewModel, ActivityPayWaitBinding>() {

    companion object {
        fun jumpTo(context: Context, orderNo: String) {
            context.startActivity(Intent(context, PayWaitActivity::class.java).putExtra("orderNo", orderNo))
        }
    }

    /**
     * A missing extra becomes an empty string, which is displayed and still sent to the status
     * query.
     */
    private val orderNo by lazy { intent.getStringExtra("orderNo") ?: "" }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_pay_wait, 2, mViewModel)
    }

    override fun init() {
        mBinding.back.setOnClickListener { finish() }
        mBinding.tvOrderNo.text = orderNo
    }

    override fun startObserve() {
        mViewModel.payStatus.observe(this) {
            // Codes 0, 1 and 2 map to waiting, paid and cancelled, and any other number shows the
            // expired text; a null bean or status clears the label.
            mBinding.tvStatus.text = when (it?.status) {
                0 -> "等待支付"
                1 -> "支付成功"
                2 -> "已取消"
                null -> ""
                else -> "已失效"
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mViewModel.loadStatus(orderNo)
    }
}
