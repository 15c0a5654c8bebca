/*
 * Shows an ad panel that can be dragged inside its parent, snaps to the nearer side on release,
 * and opens a jump on a quick tap. ACTION_DOWN claims the gesture and records the view position,
 * the raw touch point and the time. ACTION_MOVE moves the view by the raw offset once it passes 10
 * px, clamped inside the parent. UP or CANCEL then either animates the snap or checks for a tap.
 * The inner ad content also has its own click listener that calls the same jump.
 */
package com.movie.yqs.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.movie.yqs.databinding.DraggableAdLayoutBinding
import com.movie.yqs.my.UrlJumper
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class DraggableAdView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Positions captured on DOWN. Every move is computed from them rather than step by step, so
     * small errors do not build up.
     */
    private var startViewX = 0f
    private var startViewY = 0f
    private var startRawX = 0f
    private var startRawY = 0f
    private var isDragged = false
    private var pressTime = 0L
    /**
     * Milliseconds.
     */
    private val clickTimeout = 200

    init {
        val binding =
                DraggableAdLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        binding.adContent.setOnClickListener {
            UrlJumper.jump(context, "")
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The parent is cast to View without a check, so the view must be attached under a View
        // parent when touched.
        val parentView = parent as View
        val w = parentView.width
        val h = parentView.height

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startViewX = this.x
                startViewY = this.y
                startRawX = event.rawX
                startRawY = event.rawY
                isDragged = false
                pressTime = System.currentTimeMillis()
                // Returning true on DOWN is what keeps MOVE and UP events coming to this view.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - startRawX
                val dy = event.rawY - startRawY

                // The test uses the total offset from DOWN, so dx = 6, dy = 12 starts a drag. Once
                // isDragged is set it stays set until the next DOWN, even if the finger comes back
                // within 10 px.
                if (abs(dx) > 10 || abs(dy) > 10) {
                    isDragged = true
                    val newX = startViewX + dx
                    val newY = startViewY + dy
                    // With a 1080-px parent and a 200-px view, maxX = 880, so newX = -30 becomes 0
                    // and 950 becomes 880. If the view is wider than the parent, the outer max
                    // still pins it at 0.
                    val maxX = w - this.width.toFloat()
                    val maxY = h - this.height.toFloat()
                    this.x = max(0.0f, min(newX, maxX))
                    this.y = max(0.0f, min(newY, maxY))
                    return true
                }
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isDragged) {
                    // Snap to nearest horizontal edge
                    val parentView = parent as View
                    val parentWidth = parentView.width
                    val centerX = this.x + this.width / 2
                    // Both halves use integer division before comparing. For example, x = 600 and
                    // width 200 give centerX = 700; that is at least 540 in a 1080 parent, so the
                    // view animates to x = 880.
                    if (centerX < parentWidth / 2) {
                        // Snap to left
                        this.animate().x(0f).setDuration(200).start()
                    } else {
                        // Snap to right
                        this.animate()
                                .x(parentWidth - this.width.toFloat())
                                .setDuration(200)
                                .start()
                    }
                    return true
                } else {
                    // Only an undragged UP under 200 ms opens the jump; a CANCEL or a longer press
                    // does nothing.
                    val clickDuration = System.currentTimeMillis() - pressTime
                    if (event.action == MotionEvent.ACTION_UP && clickDuration < clickTimeout) {
                        UrlJumper.jump(context, "")
                    }
                    return true
                }
            }
        }
        // Other actions, such as extra-pointer events, fall through to the default handling.
        return super.onTouchEvent(event)
    }
}
