/*
 * Adds a parent handoff to SmartRefreshLayout's interception. A press asks the parent not to
 * intercept, and a move that is mostly horizontal and longer than horizontalThreshold lets the
 * parent intercept again, so a horizontally scrolling parent can take over. Whether this layout
 * intercepts is still decided by the superclass.
 */
package com.movie.yqs.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.movie.yqs.util.DensityUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlin.math.abs

class VSmartRefreshLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SmartRefreshLayout(context, attrs) {

    private var downX = 0f
    private var downY = 0f

    init {
        ViewConfiguration.get(context).scaledTouchSlop
    }

    var horizontalThreshold: Int // 横向滑动判定阈值（px，由 30dp 换算）
            = DensityUtil.dp2px(context, 30)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // 记录初始按下位置，并禁止父控件拦截后续事件
                downX = ev.x
                downY = ev.y
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = abs(ev.x - downX)
                val dy = abs(ev.y - downY)
                // 若水平位移超过阈值且大于垂直位移，放开父控件的拦截以允许横向滑动
                if (dx > horizontalThreshold && dx > dy) {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
