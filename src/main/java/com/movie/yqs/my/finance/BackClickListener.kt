/*
 * Any click finishes the given RechargeRecordActivity, whichever view was clicked.
 */
package com.movie.yqs.my.finance

import android.view.View

/** 充值记录页的返回按钮 */
class BackClickListener(private val activity: RechargeRecordActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
