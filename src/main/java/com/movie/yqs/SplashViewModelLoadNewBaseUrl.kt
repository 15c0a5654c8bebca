/*
 * Handles a finished API-line probe. The fastest reachable line becomes the base URL and
 * AppConfig.domain before loadConfig runs. onAllComplete casts each element to PingResult, records
 * the unreachable URLs and calls onLinesFailed only when no line was reachable.
 */
package com.movie.yqs

import com.movie.yqs.my.AppConfig
import com.movie.yqs.net.NetConfig
import com.movie.yqs.net.entity.PingResult
import app.cast.LogUtils

/**
 * 线路检测的两个结果：最快的可用线路成为接口地址并加载配置；全部结束后记下不可用的线路，没有可用线路时重试或失败。
 */
object SplashViewModelLoadNewBaseUrl {

    fun onFastSuccess(vm: SplashViewModel, result: PingResult) {
        LogUtils.d("avg", "----onFastSuccess---baseUrl: ${result.url}")
        NetConfig.setBaseUrl(result.url)
        AppConfig.domain = result.url
        vm.loadConfig()
    }

    fun onAllComplete(vm: SplashViewModel, list: List<*>) {
        val results = list.map { it as PingResult }
        AppConfig.domainList = results.filter { !it.isReachable }.map { it.url }
        if (results.none { it.isReachable }) {
            vm.onLinesFailed()
        }
    }
}
