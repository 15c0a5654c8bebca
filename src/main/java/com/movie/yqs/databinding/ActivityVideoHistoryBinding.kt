/*
 * Gives the video history screen its back button and list, looked up by id once.
 */
package com.movie.yqs.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.movie.yqs.R

class ActivityVideoHistoryBinding(root: View) : BaseBinding(root) {
    val ivBack: View = root.findViewById(R.id.iv_back)
    val rvHistory: RecyclerView = root.findViewById(R.id.rv_history)
}
