/*
 * Gives the welfare shop dialog its two tab labels, close button and ViewPager2, looked up by id
 * once; tab selection is not handled here.
 */
package com.movie.yqs.databinding

import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.movie.yqs.R

class DialogWelfareShopBinding(root: View) : BaseBinding(root) {
    val tabFirst: TextView = root.findViewById(R.id.tab_first)
    val tabSecond: TextView = root.findViewById(R.id.tab_second)
    val ivClose: View = root.findViewById(R.id.iv_close)
    val viewPager: ViewPager2 = root.findViewById(R.id.view_pager)
}
