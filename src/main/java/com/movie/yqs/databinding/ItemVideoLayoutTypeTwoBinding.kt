/*
 * Binds a subject block with a name text and a nested video list. inflate creates the view against
 * the parent's layout params without attaching it, leaving placement to the caller.
 */
package com.movie.yqs.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.movie.yqs.R

/** item_video_layout_type_two：首页专题块（标题栏 cl_video_head 与视频列表）。 */
class ItemVideoLayoutTypeTwoBinding(root: View) : BaseBinding(root) {
    val txtName: TextView = root.findViewById(R.id.txt_name)
    val rv: RecyclerView = root.findViewById(R.id.rv)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ItemVideoLayoutTypeTwoBinding =
            ItemVideoLayoutTypeTwoBinding(inflater.inflate(R.layout.item_video_layout_type_two, parent, false))
    }
}
