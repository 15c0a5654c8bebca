/*
 * Handles clicks on the notice detail screen: tag 0 plays the linked video only when the detail
 * and its video are loaded, and any other tag closes the screen.
 */
package com.movie.yqs.my.notice

import android.view.View
import com.movie.yqs.video.detail.VideoPlayActivity

class NoticeDetailClickListener(private val activity: NoticeDetailActivity, private val tag: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (this.tag) {
            0 -> {
                activity.notifyDetail?.video?.let {
                    VideoPlayActivity.startActivity(activity, it.videoid)
                }
            }
            else -> {
                activity.finish()
            }
        }
    }
}
