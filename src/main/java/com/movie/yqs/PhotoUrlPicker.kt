/*
 * A single callback type whose kind, fixed at construction, picks the job. Kinds 0 and 1 pass
 * base-URL ping results on to SplashViewModelLoadNewBaseUrl. Kind 2 resets the progress to 0, and
 * kind 3 posts an Int progress as text. Any other kind chooses the photo URL from the full list of
 * photo-domain ping results and adds the unreachable URLs to the backups.
 */
package com.movie.yqs

import com.movie.yqs.my.AppConfig
import com.movie.yqs.net.entity.AppConfigBean
import com.movie.yqs.net.entity.PingResult
import app.cast.LogUtils

class PhotoUrlPicker : (Any?) -> Any? {

    /**
     * For kinds 0 to 3 this must be a SplashViewModel. For any other kind it must be an
     * AppConfigBean, or the casts throw.
     */
    private val target: Any

    private val kind: Int

    constructor(target: Any, kind: Int) {
        this.target = target
        this.kind = kind
    }

    override fun invoke(v: Any?): Any {
        when (kind) {
            0 -> {
                return SplashViewModelLoadNewBaseUrl.onFastSuccess(target as SplashViewModel, v as PingResult)
            }
            1 -> {
                return SplashViewModelLoadNewBaseUrl.onAllComplete(target as SplashViewModel, v as List<*>)
            }
            2 -> {
                (target as SplashViewModel).progressLiveData.postValue(0)
                return Unit
            }
            3 -> {
                v as Int
                (target as SplashViewModel).progressTextLiveData.postValue(v.toString())
                return Unit
            }
            else -> {
                val list = v as List<PingResult>
                LogUtils.d("avg", "----onAllComplete photoImage: $list")

                val failList = mutableListOf<PingResult>()
                for (item in list) {
                    if (item.isReachable) continue
                    failList.add(item)
                }

                // If all entries are unreachable, or the list is empty, use the first configured
                // photo domain.
                if (failList.size == list.size) {
                    AppConfig.photoUrl = (target as AppConfigBean).photo_domain[0]
                } else {
                    // This keeps a URL already set by the fast-success path. Otherwise it takes
                    // the first reachable entry. successList cannot be empty here, because not
                    // every entry failed.
                    if (AppConfig.photoUrl.isEmpty()) {
                        val successList = mutableListOf<PingResult>()
                        for (item in list) {
                            if (!item.isReachable) continue
                            successList.add(item)
                        }
                        AppConfig.photoUrl = successList[0].url
                    }
                    val backupList = AppConfig.backupUrls
                    val result = mutableListOf<String>()
                    for (item in failList) {
                        result.add(item.url)
                    }
                    backupList.addAll(result)
                }
                return Unit
            }
        }
    }

}
