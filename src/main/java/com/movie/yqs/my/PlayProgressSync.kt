/*
 * Stores watch history and intro/outro ids as JSON strings in the default MMKV instance, decoded
 * with Gson on every read. Callers hold lock around getPlaybackList. getVideoHistoryList takes the
 * read lock itself and returns a copy. sync starts syncPlayProgress on a new IO coroutine scope
 * and returns immediately.
 */
package com.movie.yqs.my

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.movie.yqs.net.entity.VideoPlaybackInfo
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read

/**
 * 观看记录：播放页写入、我的页和历史页读出、登录后与服务器同步的同一份列表（JSON 存在 playbackKey 下），
 * 以及播放器的片头片尾时间。读写都在 lock 下。
 */
object PlayProgressSync {
    val mmkv: MMKV = MMKV.defaultMMKV()
    val gson = Gson()
    val lock = ReentrantReadWriteLock()

    const val playbackKey = "video_play_history"

    /** 可修改的记录列表（新的在前），调用方持有 lock */
    fun getPlaybackList(): MutableList<VideoPlaybackInfo> {
        val json = mmkv.decodeString(playbackKey)
        // Missing or empty JSON, or JSON that parses to null, gives a new empty list, so callers
        // can always add to the result.
        if (json.isNullOrEmpty()) return ArrayList()
        return gson.fromJson(json, object : TypeToken<ArrayList<VideoPlaybackInfo>>() {}.type) ?: ArrayList()
    }

    fun getVideoHistoryList(): ArrayList<VideoPlaybackInfo> = lock.read { ArrayList(getPlaybackList()) }

    /** 片头片尾设置过的视频 id（新的在前） */
    fun historyIds(): MutableList<String> {
        val json = mmkv.decodeString("history_time_ids")
        if (json.isNullOrEmpty()) return ArrayList()
        return gson.fromJson(json, object : TypeToken<ArrayList<String>>() {}.type) ?: ArrayList()
    }

    /** 把本地观看记录上传到服务器 */
    fun sync() {
        CoroutineScope(Dispatchers.IO).launch { syncPlayProgress() }
    }
}

typealias HistoryStore = PlayProgressSync
