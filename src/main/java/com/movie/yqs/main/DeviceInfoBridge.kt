package com.movie.yqs.main

import android.webkit.JavascriptInterface

import device.DeviceInfoHolder

class DeviceInfoBridge {
    @JvmField
    var deviceInfo: AppChannelInfoListener? = null

    @JavascriptInterface
    fun showGpu(gpu: String) {
        DeviceInfoHolder.gpu = gpu
    }

    @JavascriptInterface
    fun showScreen(width: String, height: String) {
        DeviceInfoHolder.screenWidth = width
        DeviceInfoHolder.screenHeight = height
    }

    @JavascriptInterface
    fun showVersion(version: String) {
        DeviceInfoHolder.version = version
        deviceInfo?.showInfo()
    }
}
