/*
 * Receives the root and both text views ready-made through the constructor instead of finding them
 * by id.
 */
package com.movie.yqs.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** layout_app_header 的视图绑定（合并进 AppHeaderView） */
class LayoutAppHeaderBinding(private val rootView: View, val tvAppTitle: TextView, val tvDomain: TextView) : ViewBinding {
    override fun getRoot(): View = rootView
}
