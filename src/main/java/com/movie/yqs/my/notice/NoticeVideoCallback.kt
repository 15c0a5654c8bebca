/*
 * Serves two roles by tag: a nonzero tag stores a NotifyDetailBean on the activity and loads its
 * vertical cover image, while tag 0 takes a clicked View and either closes the screen or starts
 * playback.
 */
package com.movie.yqs.my.notice

import android.view.View
import com.movie.yqs.R
import com.movie.yqs.net.entity.NotifyDetailBean
import com.movie.yqs.util.ImageLoader
import com.movie.yqs.video.detail.VideoPlayActivity

class NoticeVideoCallback(private val activity: NoticeVideoActivity, private val tag: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        if (this.tag != 0) {
            value as NotifyDetailBean?
            activity.notifyDetail = value
            ImageLoader.loadImage(activity.mBinding.ivCover, value?.video?.verticalurl, R.mipmap.placeholder, false, true, 0)
            return
        }
        value as View
        if (value.id == activity.mBinding.btnBack.id) {
            activity.finish()
        } else if (value.id == activity.mBinding.btnAction.id) {
            // Without a loaded detail or video the id falls back to 0 and playback is still
            // started.
            VideoPlayActivity.startActivity(activity, activity.notifyDetail?.video?.videoid ?: 0)
        }
    }
}
