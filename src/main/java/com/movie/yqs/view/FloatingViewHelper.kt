/*
 * Inflates an 80dp floating ad view, adds it to the given container and keeps its position in
 * MMKV. The helper itself is a View that is not added to the container here; it is passed as the
 * owner to the touch and click listeners, with index 0 for the ad and 1 for the close button. init
 * ends with restorePosition. bindAdInfo later loads the ad image and fades the view in. Both hide
 * the view when AppConfig.floatingEnabled is false.
 */
package com.movie.yqs.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.movie.yqs.R
import com.movie.yqs.base.activity.AbsActivity
import com.movie.yqs.my.AppConfig
import com.movie.yqs.net.entity.AdInfoBean
import com.movie.yqs.util.DensityUtil
import com.movie.yqs.util.ImageLoader
import com.tencent.mmkv.MMKV

@SuppressLint("ViewConstructor")
class FloatingViewHelper(context: AbsActivity, val container: FrameLayout) :
    View(context, null) {

    val floatView: View
    var touchDownX = 0f
    var touchDownY = 0f

    private var advImage: ImageView? = null
    var adInfo: AdInfoBean? = null
    private val mmkv by lazy { MMKV.defaultMMKV() }

    var mode = 1

    companion object {
        // 动画过程中更新悬浮窗横坐标并保存当前位置
        @JvmStatic
        fun onAnimationUpdate(view: View, helper: FloatingViewHelper, animation: ValueAnimator) {
            view.x = animation.animatedValue as Float
            // Both coordinates of floatView are saved on every frame, so whatever the last frame
            // leaves is what restorePosition reads next time.
            helper.mmkv.encode("float_view_x", helper.floatView.x)
            helper.mmkv.encode("float_view_y", helper.floatView.y)
        }
    }

    init {
        floatView = View.inflate(context, R.layout.floating_view, null)

        val width = DensityUtil.dp2px(floatView.context, 80)
        val height = DensityUtil.dp2px(floatView.context, 80)

        val layoutParams = ViewGroup.LayoutParams(width, height)
        floatView.layoutParams = layoutParams

        floatView.setOnTouchListener(FloatingViewTouchListener(this, floatView))

        floatView.setOnClickListener(FloatingViewClickListener(this, 0))

        advImage = floatView.findViewById(R.id.iv_float_adv)

        container.addView(floatView)

        val closeButton: ImageView? = floatView.findViewById(R.id.iv_adv_close)
        closeButton?.setOnClickListener(FloatingViewClickListener(this, 1))
        restorePosition()
    }

    fun bindAdInfo(adInfo: AdInfoBean) {
        this.adInfo = adInfo
        // 根据AppConfig.floatingEnabled控制显示/隐藏
        if (AppConfig.floatingEnabled) {
            advImage?.let {
                ImageLoader.loadImage(it, adInfo.file)
            }
            floatView.apply {
                visibility = VISIBLE
                animate().apply {
                    // Fades to full opacity over 300 ms from whatever alpha the view currently
                    // has.
                    alpha(1f)
                    duration = 300
                    start()
                }
            }
        } else {
            floatView.visibility = GONE
        }
    }

    fun restorePosition() {
        if (AppConfig.floatingEnabled) {
            val x = mmkv.decodeFloat("float_view_x", 0f)
            // With nothing saved, the view sits at the left edge, halfway down the screen; a
            // 2400-px screen gives y = 1200.
            val y = mmkv.decodeFloat("float_view_y", DensityUtil.getScreenHeight(context) / 2f)
            // Posted so the position is applied from the view's message queue after init returns,
            // not in the middle of construction.
            floatView.post {
                floatView.x = x
                floatView.y = y
            }
        } else {
            floatView.visibility = GONE
        }
    }
}
