/*
 * Exposes the welfare list of this page, looked up once from the root.
 */
package com.movie.yqs.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.movie.yqs.R

class FragmentWelfareSendBinding(root: View) : BaseBinding(root) {
    val rvWelfare: RecyclerView = root.findViewById(R.id.rv_welfare)
}
