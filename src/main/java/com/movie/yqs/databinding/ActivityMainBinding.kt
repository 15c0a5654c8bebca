/*
 * Holds the main screen's content container, MainBottom bar, tvNoRead text and floating button,
 * found by id when the binding is built; no variables are bound.
 */
package com.movie.yqs.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.movie.yqs.R
import com.movie.yqs.view.MainBottom

class ActivityMainBinding(root: View) : BaseBinding(root) {
    val container: FrameLayout = root.findViewById(R.id.container)
    val mainBottom: MainBottom = root.findViewById(R.id.main_bottom)
    val tvNoRead: TextView = root.findViewById(R.id.tv_no_read)
    val floatButton: View = root.findViewById(R.id.float_button)
}
