/*
 * Turns the ping results for the ad domains into the ad URL. Kind 0 takes the first reachable
 * result: it saves that URL to AppConfig and to storage, then loads the ad image. Kind 1 takes the
 * full result list: it picks a URL when none is set yet and adds the unreachable URLs to the
 * backups. The constructor's argument order alone fixes the kind: (viewModel, config) gives 0, and
 * (config, viewModel) gives 1.
 */
package com.movie.yqs

import com.movie.yqs.my.AppConfig
import com.movie.yqs.my.UserManager
import com.movie.yqs.net.entity.AppConfigBean
import com.movie.yqs.net.entity.PingResult
import app.cast.LogUtils

class AdUrlPicker : (Any?) -> Unit {

    private val viewModel: SplashViewModel

    private val config: AppConfigBean
    private var kind: Int = 0

    constructor(viewModel: SplashViewModel, config: AppConfigBean) {
        this.viewModel = viewModel
        this.config = config
        this.kind = 0
    }

    constructor(config: AppConfigBean, viewModel: SplashViewModel) {
        this.viewModel = viewModel
        this.config = config
        this.kind = 1
    }

    override fun invoke(v: Any?) {
        if (this.kind == 0) {
            val pingResult = v as PingResult
            LogUtils.d("avg", "---onFastSuccess----advurl: ${pingResult.url}")
            AppConfig.adUrl = pingResult.url
            UserManager.storage.encode("ad_url", pingResult.url)
            viewModel.loadAdImage(config)
            return
        }
        val list = v as List<PingResult>
        LogUtils.d("avg", "----onAllComplete adUrl: $list")
        val failList = mutableListOf<PingResult>()
        for (item in list) {
            if (item.isReachable) continue
            failList.add(item)
        }
        // If every entry failed, fall back to the first configured ad domain. An empty list counts
        // as all failed, because 0 == 0.
        if (failList.size == list.size) {
            AppConfig.adUrl = config.ad_domain[0]
            viewModel.loadAdImage(config)
        } else {
            // This loads only when no URL is set yet, such as when the fast path never fired. It
            // takes list[0] in list order.
            if (AppConfig.adUrl.isEmpty()) {
                AppConfig.adUrl = list[0].url
                viewModel.loadAdImage(config)
            }
            val backupList = AppConfig.backupUrls
            val result = mutableListOf<String>()
            for (item in failList) {
                result.add(item.url)
            }
            backupList.addAll(result)
        }
    }



}
