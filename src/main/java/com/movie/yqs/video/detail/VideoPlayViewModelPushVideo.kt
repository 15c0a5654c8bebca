/*
 * Pushes the current episode to a TV using AppConfig.pushCode, with videoId, episodeId, the last
 * playProgress and the current playUrl.
 */
package com.movie.yqs.video.detail

import com.movie.yqs.my.AppConfig
import com.movie.yqs.net.ApiServices
import com.movie.yqs.net.NetConfig
import com.movie.yqs.net.bean.BaseModel

suspend fun VideoPlayViewModel.pushVideo(): BaseModel<Any?> {
    val map = NetConfig.commonParams()
    map["broadcast_code"] = AppConfig.pushCode
    map["video_id"] = videoId
    map["episode_id"] = episodeId
    map["play_progress"] = playProgress
    map["play_url"] = playUrl
    return ApiServices.api().pushToTv(map)
}
