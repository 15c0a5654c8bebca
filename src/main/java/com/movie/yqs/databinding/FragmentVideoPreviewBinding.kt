/*
 * Holds the two tabs, the reserve icon and the pager of the preview screen, each looked up once
 * from the root; no variables are bound.
 */
package com.movie.yqs.databinding

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.movie.yqs.R

class FragmentVideoPreviewBinding(root: View) : BaseBinding(root) {
    val tabFirst: View = root.findViewById(R.id.tab_first)
    val tabSecond: View = root.findViewById(R.id.tab_second)
    val ivReserve: View = root.findViewById(R.id.iv_reserve)
    val viewPager: ViewPager2 = root.findViewById(R.id.view_pager)
}
