/*
 * Receives each change the setting and speed dialogs make; brightness arrives as a fraction from
 * 0.01 to 1.
 */
package com.movie.yqs.video.detail.dialog

/**
 * 播放设置弹窗的回调，由播放器实现。
 */
interface OnSettingChangeListener {
    fun onBrightnessChange(brightness: Float)

    fun onJumpTimeChange(headTime: Long, endTime: Long)

    fun onPlaySpeedChange(playSpeed: Float)

    fun onScreenSizeChange(showType: Int)

    fun onVolumeChange(volume: Int)
}
