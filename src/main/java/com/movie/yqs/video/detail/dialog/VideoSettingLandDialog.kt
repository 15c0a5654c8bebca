/*
 * The same settings sheet, pinned to the right edge, 300 dp wide and full height, with
 * isVerticalFullscreen set to false.
 */
package com.movie.yqs.video.detail.dialog

import android.view.Gravity
import android.view.ViewGroup

/**
 * 横屏全屏的播放设置：从右侧弹出。
 */
class VideoSettingLandDialog : VideoSettingDialog(false) {

    override fun getDialogWidth() = (resources.displayMetrics.density * 300).toInt()

    override fun getDialogHeight() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getGravity() = Gravity.END
}
