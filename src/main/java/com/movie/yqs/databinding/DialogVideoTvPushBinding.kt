/*
 * Holds the TV push dialog's code input and its connect and tutorial texts, each found by id when
 * the binding is built.
 */
package com.movie.yqs.databinding

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.movie.yqs.R

class DialogVideoTvPushBinding(root: View) : BaseBinding(root) {
    val etCode: EditText = root.findViewById(R.id.et_code)
    val tvConnect: TextView = root.findViewById(R.id.tv_connect)
    val tvTutorial: TextView = root.findViewById(R.id.tv_tutorial)
}
