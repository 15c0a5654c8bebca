/*
 * Gives the pay-wait screen its back view plus the order-number and status texts, fetched by id at
 * construction.
 */
package com.movie.yqs.databinding

import android.view.View
import android.widget.TextView
import com.movie.yqs.R

class ActivityPayWaitBinding(root: View) : BaseBinding(root) {
    val back: View = root.findViewById(R.id.back)
    val tvOrderNo: TextView = root.findViewById(R.id.tv_order_no)
    val tvStatus: TextView = root.findViewById(R.id.tv_status)
}
