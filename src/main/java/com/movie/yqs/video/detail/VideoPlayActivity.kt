package com.movie.yqs.video.detail

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/**
 * 视频播放页（剧集、详情、评论）。
 */
class VideoPlayActivity : AppCompatActivity() {

    companion object {
        const val VIDEO_ID = "videoId"
        const val EP_ID = "epId"
        const val START_POSITION = "startPosition"

        @JvmStatic
        fun startActivity(context: Context, videoId: Int, epId: Int = 0, startPosition: Long = 0) {
            context.startActivity(
                Intent(context, VideoPlayActivity::class.java)
                    .putExtra(VIDEO_ID, videoId)
                    .putExtra(EP_ID, epId)
                    .putExtra(START_POSITION, startPosition)
                    .addFlags(if (context is android.app.Activity) 0 else Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
