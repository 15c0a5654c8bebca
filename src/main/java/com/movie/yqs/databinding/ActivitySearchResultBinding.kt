/*
 * Holds the search result screen's views: the search box with its clear and search controls, a
 * SmartRefreshLayout and the result list. Nothing is observed, and no refresh listener is attached
 * in this binding, so refresh handling has to be wired on the layout from outside.
 */
package com.movie.yqs.databinding

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.movie.yqs.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class ActivitySearchResultBinding(root: View) : BaseBinding(root) {
    val container: FrameLayout = root.findViewById(R.id.container)
    val ivBack: ImageView = root.findViewById(R.id.iv_back)
    val etSearch: EditText = root.findViewById(R.id.et_search)
    val ivClear: ImageView = root.findViewById(R.id.iv_clear)
    val tvSearch: TextView = root.findViewById(R.id.tv_search)
    val refreshLayout: SmartRefreshLayout = root.findViewById(R.id.refresh_layout)
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)
}
