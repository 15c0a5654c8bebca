package com.movie.yqs.my

import com.movie.yqs.net.NetConfig
import com.movie.yqs.net.RetrofitClient
import app.cast.LogUtils

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.syncPlayProgress() {
    try {

        //上传播放记录
        var history = PlayProgressSync.mmkv.decodeString(PlayProgressSync.playbackKey)
        // A missing or empty stored record is still uploaded, as an empty "info".
        if (history == null || history.isEmpty()) {
            history = ""
        }
        LogUtils.d("avg", "上传播放记录: $history")
        val params = NetConfig.commonParams().also {
            it["info"] = history
        }
        RetrofitClient.getApiService().uploadPlayProgress(params)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
