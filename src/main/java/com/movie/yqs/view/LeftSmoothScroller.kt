/*
 * Smooth-scrolls a RecyclerView so the target aligns to the start edge, at a speed that depends on
 * screen density.
 */
package com.movie.yqs.view

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class LeftSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun getHorizontalSnapPreference(): Int {
        return SNAP_TO_START
        // SNAP_TO_START 向左平滑滚动
        // SNAP_TO_END 向右平滑滚动
        // SNAP_TO_ANY 无方向
    }

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
        // 每像素滚动所需的毫秒数
        return 200f / (displayMetrics?.densityDpi ?: 400)
    }

}
