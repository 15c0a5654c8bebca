/*
 * Holds the watch history in historyList; loadHistory replaces its value with whatever
 * PlayProgressSync.getVideoHistoryList returns, synchronously on the caller's thread.
 */
package com.movie.yqs.my.history

import com.movie.yqs.base.BaseViewModel
import com.movie.yqs.base.SafeMutableLiveData
import com.movie.yqs.my.PlayProgressSync
import com.movie.yqs.net.entity.VideoPlaybackInfo

/**
 * 观看记录：本地保存的记录（登录后与服务器同步的同一份），新的在前。
 */
class VideoHistoryViewModel : BaseViewModel() {

    val historyList = SafeMutableLiveData<List<VideoPlaybackInfo>>()

    fun loadHistory() {
        historyList.value = PlayProgressSync.getVideoHistoryList()
    }
}
