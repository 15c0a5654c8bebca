/*
 * A MagicIndicator pager indicator that draws only under the selected title. It jumps on
 * onPageSelected and ignores scroll offsets, so it never slides between tabs. The navigator
 * supplies title bounds through onPositionDataProvide. onDraw draws nothing until both a drawable
 * and a position for the selected index exist.
 */
package com.movie.yqs.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

/**
 * 以一张 Drawable 画在选中标题下方的指示器。mode 0 与标题同宽，1 与标题文字同宽（去掉左右内边距）。
 */
class CommonPagerIndicator(context: Context?) : View(context), IPagerIndicator {

    private var indicatorDrawable: Drawable? = null
    private var positions: List<PositionData> = emptyList()
    private var selected = 0

    var drawableHeight = 0f
    var mode = 0

    fun setIndicatorDrawable(drawable: Drawable) {
        indicatorDrawable = drawable
        invalidate()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        selected = position
        invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPositionDataProvide(dataList: List<PositionData>) {
        // Copied, so later changes to the navigator's list don't change what onDraw reads.
        positions = ArrayList(dataList)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val drawable = indicatorDrawable ?: return
        val position = positions.getOrNull(selected) ?: return
        // In mode 1, a quarter of the title width is cut from each side. For example, a title from
        // 100 to 220 gives an indicator from 130 to 190, 60 wide.
        val inset = if (mode == 1) position.width() / 4 else 0
        // Sits flush with the view's bottom and is drawableHeight tall. The top edge is truncated
        // by toInt.
        drawable.setBounds(position.mLeft + inset, (height - drawableHeight).toInt(), position.mRight - inset, height)
        drawable.draw(canvas)
    }
}
