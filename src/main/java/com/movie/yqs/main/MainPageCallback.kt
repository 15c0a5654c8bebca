/*
 * Routes asynchronous results by kind into a MainPageViewModel, or, for the fallback kind, into an
 * AdaImagePopupDialog. Home ad lists, header config and the unread count are pushed into LiveData.
 * An update result is checked by comparing version names. target is cast per kind, so each kind
 * must be paired with the matching target type. After an update result, home ads are always
 * requested, whether or not a newer version was found.
 */
package com.movie.yqs.main

import com.movie.yqs.App
import com.movie.yqs.my.UrlJumper
import com.movie.yqs.net.entity.HeaderBean
import com.movie.yqs.net.entity.HomeAdInfoBean
import com.movie.yqs.net.entity.NoReadBean
import com.movie.yqs.net.entity.UpdateInfoBean

import kotlin.math.min

internal class MainPageCallback(private val target: Any, private val kind: Int) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                val homeAdInfoBean = result as HomeAdInfoBean?
                (target as MainPageViewModel).apply {
                    // A null bean sets all three ad LiveData values to null.
                    bannerAdLiveData.value = homeAdInfoBean?.banner_list
                    textAdLiveData.value = homeAdInfoBean?.text_ad_list
                    floatAdLiveData.value = homeAdInfoBean?.float_ad_list
                    // isFirstLoad is cleared after the first delivery. Later refreshes update
                    // banner, text and float ads but never post popup ads again.
                    if (this.isFirstLoad) {
                        popupAdLiveData.value = homeAdInfoBean?.popup_ad_list
                        this.isFirstLoad = false
                    }
                }
            }

            1 -> {
                val headerBean = result as HeaderBean?
                (target as MainPageViewModel).headerConfigLiveData.value = headerBean
            }

            2 -> {
                val noReadBean = result as NoReadBean?
                (target as MainPageViewModel).noReadCountLiveData.value = noReadBean?.count
            }

            3 -> {
                val updateInfoBean = result as UpdateInfoBean?
                (target as MainPageViewModel).apply {
                    if (updateInfoBean != null) {
                        var isNewer = false

                        val remoteVersion = updateInfoBean.version
                        // The local version name comes from the installed package; a null or blank
                        // name skips the comparison, so hasNewVersion becomes false.
                        val localVersion = App.instance.packageManager.getPackageInfo(App.instance.packageName, 0).versionName
                        if (localVersion != null && !localVersion.isBlank()) {
                            if (remoteVersion.isNotBlank()) {
                                // The remote version is newer when its first differing part is larger,
                                // or when it has extra positive parts after the common ones
                                run compare@{
                                    // Example: local 1.2.9 against remote 1.3. Part 1 gives 3 > 2,
                                    // so the remote is newer. Local 1.2 against remote 1.2.0 ties,
                                    // and the extra 0 is not positive, so the remote is not newer.
                                    val localParts = localVersion.split(".")
                                    val remoteParts = remoteVersion.split(".")
                                    val size = min(localParts.size, remoteParts.size)
                                    for (i in 0 until size) {
                                        // Empty parts, as in "1..2", are skipped. A non-numeric
                                        // part counts as -1, so local 1.a against remote 1.0 gives
                                        // 0 > -1, which counts as newer.
                                        if (localParts[i].isBlank() || remoteParts[i].isBlank()) continue
                                        val li = localParts[i].toIntOrNull() ?: -1
                                        val ri = remoteParts[i].toIntOrNull() ?: -1
                                        if (ri > li) {
                                            isNewer = true
                                            return@compare
                                        } else if (ri < li) {
                                            return@compare
                                        }
                                    }
                                    if (remoteParts.size > size) {
                                        for (i in size until remoteParts.size) {
                                            val ri = remoteParts[i].toIntOrNull() ?: -1
                                            if (ri > 0) {
                                                isNewer = true
                                                return@compare
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // hasNewVersion is rewritten on every non-null result, so an older or
                        // equal remote clears it. MainActivityHandler reads it to suppress popup
                        // ads.
                        this.hasNewVersion = isNewer
                        if (hasNewVersion) {
                            updateInfoLiveData.value = updateInfoBean
                        }
                    }
                    // This also runs when the update bean is null, so home ads load after every
                    // update check.
                    getHomeAdInfo()
                }
            }

            4 -> {
                (target as MainPageViewModel).getHomeAdInfo()
            }

            else -> {
                (target as AdaImagePopupDialog).let {
                    // Opens the ad's action_url through UrlJumper, using the dialog's context.
                    UrlJumper.jump(it.context, it.adInfo.action_url)
                }
            }
        }
    }
}
