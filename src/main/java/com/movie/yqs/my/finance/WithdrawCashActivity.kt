/*
 * Reads an integer amount and passes it to WithdrawViewModel.withdraw; the balance is loaded once,
 * in init.
 */
package com.movie.yqs.my.finance

import android.content.Context
import android.content.Intent
import android.view.View
import binding.DataBindingConfig
import com.movie.yqs.R
import com.movie.yqs.base.activity.BaseVDBActivity
import com.movie.yqs.databinding.ActivityWithdrawCashBinding
import com.movie.yqs.util.DensityUtil

/**
 * 提现金额页：输入金额提交提现，超过余额由服务端拒绝。
 */
class WithdrawCashActivity : BaseVDBActivity<WithdrawViewModel, ActivityWithdrawCashBinding>() {

    companion object {
        fun jumpTo(context: Context) {
            context.startActivity(Intent(context, WithdrawCashActivity::class.java))
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_withdraw_cash, 2, mViewModel)
    }

    override fun init() {
        // Uses the same click handler class as the withdraw screen, with mode 1 and only the back
        // view.
        DensityUtil.setOnClickListeners(arrayOf<View>(mBinding.back), WithdrawClickLambda(this, 1))
        mBinding.btnSubmit.setOnClickListener {
            // Text that isn't a whole number, such as "12.5" or an empty field, becomes 0 and is
            // still sent.
            mViewModel.withdraw(mBinding.etAmount.text.toString().toIntOrNull() ?: 0)
        }
        mViewModel.loadBalance()
    }

    override fun startObserve() {
    }
}
