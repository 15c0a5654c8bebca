/*
 * Records where playback of one video episode stopped and derives progress and a scaled play
 * position from it.
 */
package com.movie.yqs.net.entity

class VideoPlaybackInfo {

    /** 视频 id  */
    var videoId = 0

    /** 播放剧集 id  */
    var epId = 0

    /** 视频标题  */
    var videoTitle = ""

    /** 视频封面  */
    var videoCoverUrl = ""

    /** 视频上次播放的时间*/
    var lastPlayTime = 0L

    /** 视频集数名字*/
    var epTitle:String = ""

    /** 视频总时长*/
    var duration: Long = 0

    val progress: Int
        get() {
            // Gives the percent watched, e.g. lastPlayTime 30 of duration 120 gives 25, and gives
            // 0 when duration is zero.
            return if (duration > 0) (lastPlayTime * 100 / duration).toInt() else 0
        }

    val videoPlayDuration: Long
        get() {
            // Scales lastPlayTime by 1000, e.g. 5 becomes 5000, and gives 0 when it is zero or
            // negative.
            return if (lastPlayTime > 0) lastPlayTime * 1000 else 0
        }
}
