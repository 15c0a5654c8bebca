/*
 * Keeps a most-recent-first list of up to 10 search keywords as one JSON string in the default
 * MMKV store, and reads it back on every call.
 */
package com.movie.yqs.my

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV

object SearchHistoryManager {
    private val storage = MMKV.defaultMMKV()
    private val gson = Gson()

    private const val KEY_HISTORY = "search_history"

    /**
     * 添加搜索记录
     */
    fun addHistory(keyword: String) {
        if (keyword.isBlank()) return
        val list = getHistoryList().toMutableList()

        // 去重并放到第一位
        list.remove(keyword)
        // Re-adding an existing keyword moves it to the front: with [a, b], adding b gives [b, a].
        list.add(0, keyword)

        // 只保留最近 10 条
        if (list.size > 10) {
            list.subList(10, list.size).clear()
        }
        storage.encode(KEY_HISTORY, gson.toJson(list))

    }

    /**
     * 获取搜索记录
     */
    fun getHistoryList(): List<String> {
        val json = storage.decodeString(KEY_HISTORY)
        if (json.isNullOrEmpty()) return emptyList()

        val type = object : TypeToken<List<String>>() {}.type
        return gson.fromJson(json, type) ?: emptyList()
    }

}
