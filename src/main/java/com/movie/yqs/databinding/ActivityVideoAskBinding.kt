/*
 * Holds the video-ask form's back button, name and content inputs and submit view, found by id at
 * construction.
 */
package com.movie.yqs.databinding

import android.view.View
import android.widget.EditText
import com.movie.yqs.R

class ActivityVideoAskBinding(root: View) : BaseBinding(root) {
    val ivBack: View = root.findViewById(R.id.iv_back)
    val etName: EditText = root.findViewById(R.id.et_name)
    val etContent: EditText = root.findViewById(R.id.et_content)
    val tvSubmit: View = root.findViewById(R.id.tv_submit)
}
