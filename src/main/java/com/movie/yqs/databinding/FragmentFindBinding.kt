/*
 * Holds the two tab views and the pager of the find screen, each looked up once from the root.
 */
package com.movie.yqs.databinding

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.movie.yqs.R

class FragmentFindBinding(root: View) : BaseBinding(root) {
    val tabHot: View = root.findViewById(R.id.tab_hot)
    val tabStar: View = root.findViewById(R.id.tab_star)
    val viewPager: ViewPager2 = root.findViewById(R.id.view_pager)
}
