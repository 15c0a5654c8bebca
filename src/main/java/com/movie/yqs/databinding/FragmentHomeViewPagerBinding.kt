/*
 * Holds the MagicIndicator tab strip and the ViewPager2 of a paged home screen, both found once
 * from the root; no layout variables are handled.
 */
package com.movie.yqs.databinding

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.movie.yqs.R
import net.lucode.hackware.magicindicator.MagicIndicator

class FragmentHomeViewPagerBinding(root: View) : BaseBinding(root) {
    val magicIndicator: MagicIndicator = root.findViewById(R.id.magic_indicator)
    val viewPager: ViewPager2 = root.findViewById(R.id.view_pager)
}
