/*
 * Applies a network result to MyViewModel, and the constructor's type decides how the value is
 * read: user info, ad list, watch history, unread count, menu list or forever address, while any
 * other type only shows content. Results go into the view model's live data, and some are also
 * persisted through UserManager's storage or PlayProgressSync. A null value never throws: types 0
 * to 2 skip their own update, type 4 treats it as an empty menu, and types 3 and 5 write null
 * through.
 */
package com.movie.yqs.my

import app.cast.LogUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.movie.yqs.net.entity.AdInfoListBean
import com.movie.yqs.net.entity.ForeverAddressBean
import com.movie.yqs.net.entity.IndexMenu
import com.movie.yqs.net.entity.IndexMenuBean
import com.movie.yqs.net.entity.NoReadBean
import com.movie.yqs.net.entity.UserInfoBean
import com.movie.yqs.net.entity.VideoNewHistoryBean
import com.movie.yqs.net.entity.VideoPlaybackInfo
import kotlin.concurrent.withLock

class MyViewModelCallback(
    private val viewModel: MyViewModel,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                (value as UserInfoBean?)?.let {
                    //更新用户信息
                    UserManager.userInfo = it
                    // The JSON saved under userInfo is what UserManager.isVip, getUserInfo and
                    // getUserId parse back when their in-memory copy is null.
                    UserManager.storage.encode("userInfo", Gson().toJson(UserManager.userInfo))
                    viewModel.bindUserInfo(it)
                }
            }

            1 -> {
                val adData = value as AdInfoListBean?
                if (adData != null && !adData.list.isEmpty()) {
                    viewModel.adInfoData.value = adData.list[0]
                }
                // isLoggedIn is set from the stored login even when the response is null or its list
                // is empty. Only the first entry of a non-empty list is used.
                viewModel.isLoggedIn.value = UserManager.isLoggedIn()
            }

            2 -> {
                val data = value as VideoNewHistoryBean?
                data?.let {
                    val history = it.history
                    if (!history.isNullOrEmpty()) {
                        val listType = object : TypeToken<ArrayList<VideoPlaybackInfo>>() {}.type
                        // History is parsed only to check that it holds entries. For example,
                        // history "[]" parses to an empty list and is not stored.
                        val list: ArrayList<VideoPlaybackInfo>? = Gson().fromJson(history, listType)
                        LogUtils.d("avg", "-------syncVideoHistoryFromServer--list:$history")
                        if (history.isNotEmpty() && list!!.isNotEmpty()) {
                            //将历史记录存放至播放记录
                            PlayProgressSync.lock.writeLock().withLock {
                                PlayProgressSync.mmkv.encode(PlayProgressSync.playbackKey, history)
                            }
                        }
                    }
                }
                // loadVideoHistory is called after every history response, whether or not anything
                // was stored.
                viewModel.loadVideoHistory()
            }

            3 -> {
                viewModel.noReadCount.apply {
                    this.value = (value as NoReadBean?)?.count
                }
            }

            4 -> {
                val list = (value as IndexMenuBean?)?.list ?: arrayListOf()
                // With more than four items, the first four become userCenterMenuData and the rest
                // menuListData. With 6 items, 0–3 go to the grid and 4–5 to the list. With four or
                // fewer, all go to the list data and the grid data is left as it was.
                if (list.size > 4) {
                    val topList = list.subList(0, 4)
                    // An unread count that is already known is copied onto the first notice item,
                    // so the grid shows it as soon as the menu is set.
                    viewModel.noReadCount.value?.let { count ->
                        val idx = topList.indexOfFirst { it.actionurl.contains("notice") }
                        if (idx != -1) {
                            topList[idx].noticeCount = count
                        }
                    }
                    viewModel.userCenterMenuData.value = topList
                    // The tail is copied into a new list so that removing an entry does not change
                    // the response list.
                    val menuList = ArrayList<IndexMenu>(list.subList(4, list.size))
                    if (AppConfig.hideCastRead) {
                        // Only the first item with menuid 23 is removed, and only when
                        // hideCastRead is set.
                        val idx = menuList.indexOfFirst { it.menuid == 23 }
                        if (idx != -1) {
                            menuList.removeAt(idx)
                        }
                    }
                    viewModel.menuListData.value = menuList
                } else {
                    viewModel.menuListData.value = list
                }
            }

            5 -> {
                val address = value as ForeverAddressBean?
                viewModel.foreverAddressData.value = address
                viewModel.showContent()
            }

            else -> {
                viewModel.showContent()
            }
        }
    }
}
