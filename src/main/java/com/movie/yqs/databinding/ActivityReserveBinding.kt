/*
 * Holds the reserve screen's back button, two tab labels and ViewPager2, all found by id at
 * construction; tab switching is not handled in this binding.
 */
package com.movie.yqs.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.movie.yqs.R

class ActivityReserveBinding(root: View) : BaseBinding(root) {
    val back: ImageView = root.findViewById(R.id.back)
    val firstTab: TextView = root.findViewById(R.id.first_tab)
    val secondTab: TextView = root.findViewById(R.id.second_tab)
    val viewPager: ViewPager2 = root.findViewById(R.id.view_pager)
}
