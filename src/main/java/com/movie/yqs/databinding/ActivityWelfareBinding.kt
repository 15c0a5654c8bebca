/*
 * Holds the welfare screen's views, found by id once; tvExchangeRecord and both title views are
 * typed as plain View, so setting their text needs a cast.
 */
package com.movie.yqs.databinding

import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.movie.yqs.R

class ActivityWelfareBinding(root: View) : BaseBinding(root) {
    val ivBack: View = root.findViewById(R.id.iv_back)
    val tvPoints: TextView = root.findViewById(R.id.tv_points)
    val clMemberCenter: View = root.findViewById(R.id.cl_member_center)
    val tvExchangeRecord: View = root.findViewById(R.id.tv_exchange_record)
    val tvTitleWelfare: View = root.findViewById(R.id.tv_title_welfare)
    val tvTitleShop: View = root.findViewById(R.id.tv_title_shop)
    val viewPager: ViewPager2 = root.findViewById(R.id.view_pager)
}
