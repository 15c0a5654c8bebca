/*
 * Holds the refresh container and list of the reservation page. Unlike PagedListBinding it binds
 * no view model, so no refresh listeners are attached here.
 */
package com.movie.yqs.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.movie.yqs.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class FragmentReserveListBinding(root: View) : BaseBinding(root) {
    val refreshLayout: SmartRefreshLayout = root.findViewById(R.id.refresh_layout)
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)
}
