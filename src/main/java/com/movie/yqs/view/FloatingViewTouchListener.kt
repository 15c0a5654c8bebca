/*
 * Drags the floating view inside the helper's container and snaps it to the nearer side edge when
 * released. The listener shares state with FloatingViewHelper: DOWN stores the view-to-finger
 * offset in touchDownX/Y, MOVE reads that offset, and mode records whether the gesture was a tap
 * (0) or a drag (2). Because UP is consumed here, the tap case opens the ad URL directly instead
 * of relying on a click listener.
 */
package com.movie.yqs.view

import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.movie.yqs.my.UrlJumper

/**
 * 拖拽手势监听器
 */
class FloatingViewTouchListener(
    private val helper: FloatingViewHelper,
    private val view: View
) : View.OnTouchListener {

    override fun onTouch(v: View, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // 记录初始位置：view.x/y 是真实位置，真实位置 - 原始Raw坐标 = 视图相对手指的偏移
                helper.touchDownX = view.x - e.rawX
                helper.touchDownY = view.y - e.rawY
                // 0: 点击，2: 拖拽
                helper.mode = 0
                // Returning false lets the view's own touch handling see the press, while the
                // offset is already saved for any MOVE that follows.
                return false // 传递给OnClickListener
            }

            MotionEvent.ACTION_MOVE -> {
                // 计算目标绝对坐标：原始Raw坐标 + 相对偏移
                val targetX = e.rawX + helper.touchDownX
                val targetY = e.rawY + helper.touchDownY
                // 计算限制边界
                val parent = helper.container
                // Clamped on every edge, so the view can't extend past the container's width or
                // height, nor above or left of it.
                val boundedX = targetX.coerceAtMost(parent.width.toFloat() - view.width).coerceAtLeast(0f)
                val boundedY = targetY.coerceAtMost(parent.height.toFloat() - view.height).coerceAtLeast(0f)
                // 直接赋值，实时跟手，不加任何动画
                view.x = boundedX
                view.y = boundedY
                // Any MOVE, however small, switches to drag mode, so even a slightly jittery tap
                // counts as a drag and won't open the URL.
                helper.mode = 2
                return true // 消费事件
            }

            MotionEvent.ACTION_UP -> {
                if (helper.mode == 0) {
                    val url = helper.adInfo?.action_url ?: ""
                    UrlJumper.jump(helper.context, url)
                } else {
                    // 触发自动吸附回弹
                    helper.floatView?.let { fv ->
                        val screenCenter = helper.container.width / 2f
                        val viewCenter = fv.x + fv.width / 2f
                        val targetX =
                            if (viewCenter < screenCenter) 0f else helper.container.width - fv.width.toFloat()
                        ValueAnimator.ofFloat(fv.x, targetX).apply {
                            duration = 200
                            interpolator = DecelerateInterpolator()
                            addUpdateListener {
                                // Each animation frame hands the animator to the helper's static
                                // onAnimationUpdate, which is responsible for applying the
                                // animated value to fv.
                                FloatingViewHelper.onAnimationUpdate(
                                    fv,
                                    helper,
                                    it
                                )
                            }
                            start()
                        }
                    }
                }
                return true
            }
        }
        // Other actions, such as CANCEL, fall through unconsumed and leave the position and mode
        // unchanged.
        return false
    }
}
