/*
 * Draws a translucent white horizontal gradient over the text this view renders, and can also run
 * as a single-line marquee. onLayout builds the gradient once and sets it on the paint. onDraw
 * lets the text draw first, then fills the view's rectangle with that paint, shifted by the
 * current scrollX. SRC_ATOP means the band only tints pixels the text has already drawn.
 */
package com.movie.yqs.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatTextView

class BarrageTextView @JvmOverloads constructor(context: Context, isScrolling: Boolean? = false) :
    AppCompatTextView(context, null) {

    private val paint: Paint = Paint()
    private var gradient: LinearGradient? = null

    /**
     * The mask offset is just the view's scrollX, so the band moves with any horizontal scroll
     * applied to the view.
     */
    private fun getMaskOffsetX(): Float {
        return scrollX.toFloat()
    }

    init {
        paint.isAntiAlias = true
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
        // SRC_ATOP blends against what is already in the destination. The hardware layer gives the
        // text its own buffer, so the band mixes only with the text and not with what lies behind
        // the view.
        setLayerType(LAYER_TYPE_HARDWARE, null)
        // 设置文字阴影为灰色阴影
        setShadowLayer(4.0f, 2.0f, 2.0f, Color.DKGRAY) // 半径为4.0f，偏移量为2.0f，颜色为深灰色
        // isScrolling is nullable, so only an explicit true turns on the marquee; null and false
        // both leave a plain text view.
        if (isScrolling == true) {
            setSingleLine(true)
            ellipsize = TextUtils.TruncateAt.MARQUEE // 设置跑马灯
            marqueeRepeatLimit = -1 // 设置为无限滚动
            isSelected = true // 一定要设置为true，才能开始滚动
            setHorizontallyScrolling(true) // 水平滚动
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 使用动画偏移量绘制渐变效果
        val offsetX = getMaskOffsetX()
        canvas.save()
        canvas.translate(offsetX, 0f)

        // 绘制渐变效果，并应用到整个 TextView 上
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)

        canvas.restore()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // 初始化渐变色
        if (gradient == null) {
            // Built only on the first layout, so its span stays fixed at the width from that pass.
            // For example, a width of 300 puts the brightest stop at x = 150, with transparent
            // ends at 0 and 300. CLAMP keeps anything past 300 transparent.
            gradient = LinearGradient(
                0f, 0f, width.toFloat(), 0f,
                intArrayOf(Color.TRANSPARENT, Color.argb(100, 255, 255, 255), Color.TRANSPARENT),
                floatArrayOf(0f, 0.5f, 1f),
                Shader.TileMode.CLAMP
            )
        }
        paint.setShader(gradient)
    }
}
