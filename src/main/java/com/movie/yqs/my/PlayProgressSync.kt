package com.movie.yqs.my

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.movie.yqs.net.entity.VideoPlaybackInfo
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read

/**
 * 本地观看记录（最新的在前，最多 20 条，时间为秒）：存在 MMKV 的 playbackKey 下，sync() 上传到服务器。
 */
object PlayProgressSync {

    val lock = ReentrantReadWriteLock()
    val gson = Gson()
    const val playbackKey = "video_playback_list"
    // 上传时读取的是同一份记录
    const val playProgressKey = playbackKey

    val mmkv: MMKV get() = MMKV.defaultMMKV()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** 已保存的观看记录（新的列表，可在锁内修改后再整体保存） */
    fun getPlaybackList(): ArrayList<VideoPlaybackInfo> {
        val json = mmkv.decodeString(playbackKey)
        if (json.isNullOrEmpty()) return ArrayList()
        return gson.fromJson(json, object : TypeToken<ArrayList<VideoPlaybackInfo>>() {}.type) ?: ArrayList()
    }

    /** 观看历史（我的页面） */
    fun getVideoHistoryList(): ArrayList<VideoPlaybackInfo> = lock.read { getPlaybackList() }

    /** 上传播放记录，不等待结果 */
    fun sync() {
        scope.launch { syncPlayProgress() }
    }
}
