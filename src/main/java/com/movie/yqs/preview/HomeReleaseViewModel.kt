/*
 * Loads the release list for classifyId and sends reserve or cancel-reserve requests, each through
 * callRequest in viewModelScope; results reach the fragments only through the two LiveData fields,
 * and OtherReleaseViewModel extends this class to add classify loading.
 */
package com.movie.yqs.preview

import androidx.lifecycle.viewModelScope
import app.release.ReleasePosition
import com.movie.yqs.base.BaseViewModel
import com.movie.yqs.base.SafeMutableLiveData
import com.movie.yqs.net.ApiServices
import com.movie.yqs.net.NetConfig
import com.movie.yqs.net.entity.ReleaseItem
import com.movie.yqs.util.callRequest

/**
 * 上映表：按日期分组的视频，以及预约 / 取消预约。
 */
open class HomeReleaseViewModel : BaseViewModel() {

    val videoPagedListLiveData = SafeMutableLiveData<ArrayList<ReleaseItem>>()

    // 预约或取消预约成功的视频位置
    val reserveLiveData = SafeMutableLiveData<ReleasePosition>()

    // 0 为全部分类
    var classifyId = 0

    fun loadData() {
        viewModelScope.callRequest({
            val map = NetConfig.commonParams()
            // classifyId is read inside the request block, so callers must set it before calling
            // loadData.
            map["classify_id"] = classifyId
            ApiServices.getHomePageService().getReleaseList(map)
        }, {
            // A null response becomes an empty list, so observers still get a value and can leave
            // the loading state.
            videoPagedListLiveData.value = it?.items ?: arrayListOf()
        }, {
            showError()
        })
    }

    fun reserve(videoId: Int, releasePosition: ReleasePosition) {
        viewModelScope.callRequest({
            val map = NetConfig.commonParams()
            map["video_id"] = videoId
            ApiServices.getHomePageService().reserve(map)
        }, {
            // reserveLiveData is set only in these success blocks, with the position the caller
            // passed in, so a failed request leaves the shown button state as it was.
            reserveLiveData.value = releasePosition
        })
    }

    fun cancelReserve(videoId: Int, releasePosition: ReleasePosition) {
        viewModelScope.callRequest({
            val map = NetConfig.commonParams()
            map["video_id"] = videoId
            ApiServices.getHomePageService().cancelReserve(map)
        }, {
            reserveLiveData.value = releasePosition
        })
    }
}
