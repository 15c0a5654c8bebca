/*
 * Gives the people-search dialog its title text and video list, looked up by id at construction.
 */
package com.movie.yqs.databinding

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.movie.yqs.R

class DialogVideoPeopleSearchBinding(root: View) : BaseBinding(root) {
    val tvTitle: TextView = root.findViewById(R.id.tv_title)
    val rvVideoList: RecyclerView = root.findViewById(R.id.rv_video_list)
}
