/*
 * The same speed list, pinned to the right edge, 240 dp wide and full height; speed is passed
 * straight to the parent.
 */
package com.movie.yqs.video.detail.dialog

import android.view.Gravity
import android.view.ViewGroup

/**
 * 横屏全屏的倍速选择：从右侧弹出。
 */
class VideoSpeedLandDialog(speed: String) : VideoSpeedDialog(speed) {

    override fun getDialogWidth() = (resources.displayMetrics.density * 240).toInt()

    override fun getDialogHeight() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getGravity() = Gravity.END
}
