/*
 * Recomputes episodeId from the current line and episode index, then requests that episode's play
 * URL at the picked resolution.
 */
package com.movie.yqs.video.detail

import com.movie.yqs.net.NetConfig
import com.movie.yqs.net.bean.BaseModel
import com.movie.yqs.net.entity.PlayBean

// 点击新的分辨率请求新的分辨率地址
suspend fun VideoPlayViewModel.switchResolutionUrl(): BaseModel<PlayBean> {
    val resolution = pickResolution()
    episodeId = findEpisodeId()
    return NetConfig.requestPlayUrl(episodeId, playLineId, resolution)
}
