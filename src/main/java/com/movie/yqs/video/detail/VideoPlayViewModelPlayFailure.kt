/*
 * Reports a playback error with the video and episode ids, the current playUrl, the device maker
 * and model, the app version and the given play time.
 */
package com.movie.yqs.video.detail

import android.content.pm.PackageManager
import android.os.Build
import com.movie.yqs.App
import com.movie.yqs.net.ApiServices
import com.movie.yqs.net.NetConfig
import com.movie.yqs.net.bean.BaseModel

suspend fun VideoPlayViewModel.playFailure(playTime: Long): BaseModel<Any?> {
    val deviceModel = "${Build.MANUFACTURER} ${Build.MODEL}".trim()
    // Falls back to an empty string for a null versionName, and to "unknown" when the package
    // lookup fails.
    val appVersion = try {
        val pm = App.getInstance().packageManager
        val pi = pm.getPackageInfo(App.getInstance().packageName, 0)
        pi.versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        "unknown"
    }

    val map = NetConfig.commonParams()
    map["video_id"] = videoId
    map["episode_id"] = episodeId
    map["play_domain"] = playUrl
    map["device_model"] = deviceModel
    map["app_version"] = appVersion
    map["current_time"] = playTime
    return ApiServices.api().reportPlaybackError(map)
}
