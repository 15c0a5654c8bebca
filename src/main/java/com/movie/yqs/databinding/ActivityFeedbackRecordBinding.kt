/*
 * Adds the feedback-record screen's back button and list, found by id at construction, to what
 * PagedListBinding supplies.
 */
package com.movie.yqs.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.movie.yqs.R

class ActivityFeedbackRecordBinding(root: View) : PagedListBinding(root) {
    val ivBack: View = root.findViewById(R.id.iv_back)
    val rvRecord: RecyclerView = root.findViewById(R.id.rv_record)
}
