/*
 * Shows the withdraw screen's balance from a WithdrawViewModel given as variable 2. setVariable
 * stores the model and requests a rebind, and bind observes balance in the single LiveData slot,
 * so every balance change rewrites the text.
 */
package com.movie.yqs.databinding

import android.view.View
import android.widget.TextView
import com.movie.yqs.R
import com.movie.yqs.my.finance.WithdrawViewModel

class ActivityWithdrawBinding(root: View) : BaseBinding(root, 1) {
    val back: View = root.findViewById(R.id.back)
    val share: View = root.findViewById(R.id.share)
    val withdraw: View = root.findViewById(R.id.withdraw)
    val tvBalance: TextView = root.findViewById(R.id.tv_balance)

    private var vm: WithdrawViewModel? = null

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId != 2) return false
        vm = value as WithdrawViewModel?
        requestRebind()
        return true
    }

    override fun bind() {
        // A null model or a null balance shows 0.
        tvBalance.text = observe(0, vm?.balance) ?: "0"
    }
}
