/*
 * Gives the feedback form screen its views by id at construction; nothing is bound from a model,
 * and no click or input is handled here.
 */
package com.movie.yqs.databinding

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.movie.yqs.R

class ActivityFeedbackBinding(root: View) : BaseBinding(root) {
    val ivBack: View = root.findViewById(R.id.iv_back)
    val tvRecord: TextView = root.findViewById(R.id.tv_record)
    val etContent: EditText = root.findViewById(R.id.et_content)
    val tvSubmit: TextView = root.findViewById(R.id.tv_submit)
}
