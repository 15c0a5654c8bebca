/*
 * Handles clicks on the two withdraw screens: branch 0 expects a WithdrawActivity and routes back,
 * share and withdraw taps, and any other branch expects a WithdrawCashActivity and only handles
 * back. Passing the wrong activity type for a branch throws ClassCastException on the first click.
 */
package com.movie.yqs.my.finance

import android.view.View
import com.movie.yqs.base.activity.BaseVDBActivity
import com.movie.yqs.databinding.ActivityWithdrawBinding
import com.movie.yqs.databinding.ActivityWithdrawCashBinding
import com.movie.yqs.my.share.ShareActivity

// Click handlers of the withdraw screens; branch selects which one runs.
class WithdrawClickLambda(
    private val activity: BaseVDBActivity<*, *>,
    private val branch: Int
) : (Any?) -> Any {
    override fun invoke(argument: Any?): Any {
        when (branch) {
            0 -> {
                val view = argument as View
                val withdrawActivity = activity as WithdrawActivity
                val id = view.id
                // Ids are compared against the binding's views, so any other view id is ignored.
                if (id == withdrawActivity.mBinding.back.id) {
                    withdrawActivity.finish()
                } else if (id == withdrawActivity.mBinding.share.id) {
                    ShareActivity.jumpTo(withdrawActivity)
                } else if (id == withdrawActivity.mBinding.withdraw.id) {
                    WithdrawCashActivity.jumpTo(withdrawActivity)
                }
                return Unit
            }
            else -> {
                val view = argument as View
                val cashActivity = activity as WithdrawCashActivity
                if (view.id == cashActivity.mBinding.back.id) {
                    cashActivity.finish()
                }
                return Unit
            }
        }
    }
}
