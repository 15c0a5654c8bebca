/*
 * Requests a business play URL for the current episodeId at the resolution pickResolution returns,
 * which may also update the resolution field.
 */
package com.movie.yqs.video.detail

import com.movie.yqs.net.ApiServices
import com.movie.yqs.net.NetConfig
import com.movie.yqs.net.bean.BaseModel
import com.movie.yqs.net.entity.PlayBean

suspend fun VideoPlayViewModel.getBizPlayUrl(): BaseModel<PlayBean> {
    val resolution = pickResolution()
    val map = NetConfig.commonParams()
    map["ep_id"] = episodeId
    map["resolution"] = resolution
    return ApiServices.api().fetchBizPlayUrl(map)
}
