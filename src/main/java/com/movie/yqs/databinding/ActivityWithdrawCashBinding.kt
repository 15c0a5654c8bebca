/*
 * Uses the same WithdrawViewModel and balance observation as the withdraw screen and adds the
 * amount input and submit button. The one LiveData slot holds balance, so a balance change also
 * updates the text here.
 */
package com.movie.yqs.databinding

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.movie.yqs.R
import com.movie.yqs.my.finance.WithdrawViewModel

class ActivityWithdrawCashBinding(root: View) : BaseBinding(root, 1) {
    val back: View = root.findViewById(R.id.back)
    val tvBalance: TextView = root.findViewById(R.id.tv_balance)
    val etAmount: EditText = root.findViewById(R.id.et_amount)
    val btnSubmit: View = root.findViewById(R.id.btn_submit)

    private var vm: WithdrawViewModel? = null

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId != 2) return false
        // Passing null clears the model so the next bind shows 0, while a value of another type
        // throws ClassCastException.
        vm = value as WithdrawViewModel?
        requestRebind()
        return true
    }

    override fun bind() {
        tvBalance.text = observe(0, vm?.balance) ?: "0"
    }
}
