package com.movie.yqs.my

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * 每个视频的跳过片头片尾设置（"video_time_<id>"）和设置过的视频 id 列表（"history_time_ids"，新的在前）。
 */
object HistoryStore {

    val gson = Gson()
    val lock = ReentrantReadWriteLock()

    val mmkv: MMKV get() = MMKV.defaultMMKV()

    fun historyIds(): MutableList<String> {
        val json = mmkv.decodeString("history_time_ids")
        if (json.isNullOrEmpty()) return ArrayList()
        return gson.fromJson(json, object : TypeToken<ArrayList<String>>() {}.type) ?: ArrayList()
    }
}
