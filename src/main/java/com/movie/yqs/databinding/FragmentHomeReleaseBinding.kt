/*
 * Exposes the single list view of the release page, looked up once from the root.
 */
package com.movie.yqs.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.movie.yqs.R

class FragmentHomeReleaseBinding(root: View) : BaseBinding(root) {
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)
}
