/*
 * Typed view holder for the home video list screen, whose views are fetched by id at construction;
 * no model is bound, so the title text is not filled here.
 */
package com.movie.yqs.databinding

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.movie.yqs.R

class ActivityHomeVideoListBinding(root: View) : BaseBinding(root) {
    val titleBar: View = root.findViewById(R.id.title_bar)
    val ivBack: View = root.findViewById(R.id.iv_back)
    val tvTitle: TextView = root.findViewById(R.id.tv_title)
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)
}
