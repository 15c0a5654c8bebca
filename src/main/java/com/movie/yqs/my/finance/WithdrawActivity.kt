/*
 * Withdraw entry screen that hands back, share and withdraw clicks to WithdrawClickLambda with
 * mode 0 and reloads the balance from WithdrawViewModel.
 */
package com.movie.yqs.my.finance

import android.content.Context
import android.content.Intent
import android.view.View
import binding.DataBindingConfig
import com.movie.yqs.R
import com.movie.yqs.base.activity.BaseVDBActivity
import com.movie.yqs.databinding.ActivityWithdrawBinding
import com.movie.yqs.util.DensityUtil

/**
 * 提现页：余额，去分享，去提现。
 */
class WithdrawActivity : BaseVDBActivity<WithdrawViewModel, ActivityWithdrawBinding>() {

    companion object {
        fun jumpTo(context: Context) {
            context.startActivity(Intent(context, WithdrawActivity::class.java))
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_withdraw, 2, mViewModel)
    }

    override fun init() {
        DensityUtil.setOnClickListeners(arrayOf<View>(mBinding.back, mBinding.share, mBinding.withdraw), WithdrawClickLambda(this, 0))
    }

    override fun startObserve() {
    }

    override fun onResume() {
        super.onResume()
        // The balance is reloaded on every resume, so after returning from the cash screen it
        // shows the amount the server now reports.
        mViewModel.loadBalance()
    }
}
