/*
 * Supplies the MagicIndicator common navigator with one tab title per ClassifyBean in list and a
 * single sliding line indicator. The navigator asks getCount, builds a title for each index and
 * calls getIndicator once. Titles change from the text_color_1 resource to the orange accent when
 * selected, and each tap is passed to HomeClickListener along with the adapter and the tab index.
 */
package com.movie.yqs.home.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.movie.yqs.R
import com.movie.yqs.home.HomeClickListener
import com.movie.yqs.home.NavigatorTitleClickListener
import com.movie.yqs.net.entity.ClassifyBean
import com.movie.yqs.util.ColorUtils
import com.movie.yqs.util.DensityUtil
import com.movie.yqs.view.CommonPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class HomeTagAdapter(
    val list: ArrayList<ClassifyBean>,
    val onTagClickListener: NavigatorTitleClickListener
) :
    CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return list.size
    }

    /**
     * index runs from 0 to getCount() minus one, so list must not shrink between counting and
     * building titles, or list[index] throws.
     */
    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val simplePagerTitleView = SimplePagerTitleView(context)
        simplePagerTitleView.normalColor = ColorUtils.getColor(context, R.color.text_color_1)
        simplePagerTitleView.selectedColor = Color.parseColor("#FFB251")
        simplePagerTitleView.textSize = 16f
        simplePagerTitleView.text = list[index].classifyname
        simplePagerTitleView.setPadding(DensityUtil.dp2px(context, 10),DensityUtil.dp2px(context, 5),DensityUtil.dp2px(context, 10),DensityUtil.dp2px(context, 5))
        simplePagerTitleView.setOnClickListener(HomeClickListener(this, index, 1))
        return simplePagerTitleView
    }

    override fun getIndicator(context: Context?): IPagerIndicator {
        val indicator = CommonPagerIndicator(context)

        //设置直线指示器颜色
        val colors = intArrayOf(Color.parseColor("#FFB251"), Color.parseColor("#FFB251".replace("#", "#00")))
        // Putting "00" after the hash turns "#FFB251" into "#00FFB251", the same colour with zero
        // alpha, so the line fades from solid orange on the left to transparent on the right.
        indicator.setIndicatorDrawable(GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors))
        //设置指示器高度
        indicator.drawableHeight = (context?.run { DensityUtil.dp2px(this, 2).toFloat() } ?: 4f)
        //设置指示器绘制模式
        indicator.mode = 1

        return indicator
    }

}
