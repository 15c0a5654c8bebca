/*
 * Wraps an already inflated cover view and looks up its image and text views. It is not a
 * ViewBinding, so the wrapped view is exposed as the plain container field.
 */
package com.movie.yqs.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.movie.yqs.R

/** item_video_cover：专题的大封面（第一部视频）。 */
class ItemVideoCoverBinding(val container: View) {
    val ivCover: ImageView = container.findViewById(R.id.iv_cover)
    val txtMovieTitle: TextView = container.findViewById(R.id.tv_title)
    val txtHDMark: TextView = container.findViewById(R.id.tv_hd_mark)
    val txtScore: TextView = container.findViewById(R.id.tv_score)
    val txtRemark: TextView = container.findViewById(R.id.tv_remark)
}
