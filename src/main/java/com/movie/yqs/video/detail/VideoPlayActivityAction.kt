/*
 * A callable that finishes the activity for kind 2; every other kind does nothing.
 */
package com.movie.yqs.video.detail

/**
 * 播放页弹窗的确认动作：kind 2 关闭播放页（没有可播放的片源）。
 */
class VideoPlayActivityAction(val activity: VideoPlayActivity, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 2) activity.finish()
    }
}
