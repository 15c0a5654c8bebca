/*
 * Holds the notice video screen's title bar, back button, cover image and action text, each found
 * by id once at construction.
 */
package com.movie.yqs.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.movie.yqs.R

class ActivityNoticeVideoBinding(root: View) : BaseBinding(root) {
    val titleBar: View = root.findViewById(R.id.title_bar)
    val btnBack: ImageView = root.findViewById(R.id.btn_back)
    val ivCover: ImageView = root.findViewById(R.id.iv_cover)
    val btnAction: TextView = root.findViewById(R.id.btn_action)
}
