/*
 * Reports playback stutter for the current videoId and episodeId and returns the server's
 * PlayOperateBean result.
 */
package com.movie.yqs.video.detail

import com.movie.yqs.net.ApiServices
import com.movie.yqs.net.NetConfig
import com.movie.yqs.net.bean.BaseModel
import com.movie.yqs.net.entity.PlayOperateBean

suspend fun VideoPlayViewModel.playStutterReport(): BaseModel<PlayOperateBean> {
    val map = NetConfig.commonParams()
    map["video_id"] = videoId
    map["episode_id"] = episodeId
    return ApiServices.api().reportPlayStutter(map)
}
