/*
 * Supplies a magic-indicator CommonNavigator with one text title per ClassifyBean in list and
 * supplies no indicator. getCount reads list.size on each call, so after the list changes the
 * adapter must be notified before the navigator shows the new titles. Each title is a
 * SimplePagerTitleView with fixed size, colours and padding, and a click listener that receives
 * this adapter and the title's index.
 */
package com.movie.yqs.search

import android.content.Context
import com.movie.yqs.R
import com.movie.yqs.home.NavigatorTitleClickListener
import com.movie.yqs.net.entity.ClassifyBean
import com.movie.yqs.util.DensityUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class SearchNavigatorAdapter(
    private val list: ArrayList<ClassifyBean>,
    val onTagClickListener: SearchTagClickListener
) : CommonNavigatorAdapter() {
    override fun getCount(): Int = list.size

    /**
     * Returning null means no indicator is supplied to the navigator.
     */
    override fun getIndicator(context: Context): IPagerIndicator? {
        return null
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val simplePagerTitleView = SimplePagerTitleView(context)
        simplePagerTitleView.apply {
            normalColor = context.getColor(R.color.tv_text_gray)
            // All titles are gray when not selected; when selected, the title at index 0 uses the
            // primary colour and every other title uses white.
            if (index == 0) {
                selectedColor = context.getColor(R.color.colorPrimary)
            } else {
                selectedColor = context.getColor(R.color.white)
            }
            textSize = 16f

            // index must lie between 0 and getCount() minus 1, otherwise list[index] throws.
            text = list[index].classifyname
            // The padding is 10dp on the left and right and 5dp on the top and bottom, converted
            // to pixels for the context's density.
            setPadding(
                DensityUtil.dp2px(context, 10), DensityUtil.dp2px(
                    context,
                    5
                ), DensityUtil.dp2px(context, 10), DensityUtil.dp2px(
                    context,
                    5
                )
            )
            // Each title gets its own listener object holding this adapter and its index; the 3 is
            // passed through unchanged.
            setOnClickListener(
                NavigatorTitleClickListener(
                    this@SearchNavigatorAdapter, index,
                    3
                )
            )
        }
        return simplePagerTitleView
    }
}
