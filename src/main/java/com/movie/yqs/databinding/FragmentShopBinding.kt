/*
 * Looks up the shop page's points text, gift list, exchange text and loading view once from the
 * root; no layout variables are handled.
 */
package com.movie.yqs.databinding

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.movie.yqs.R

class FragmentShopBinding(root: View) : BaseBinding(root) {
    val tvPoints: TextView = root.findViewById(R.id.tv_points)
    val rvGift: RecyclerView = root.findViewById(R.id.rv_gift)
    val tvExchange: TextView = root.findViewById(R.id.tv_exchange)
    val loadingView: View = root.findViewById(R.id.loading_view)
}
