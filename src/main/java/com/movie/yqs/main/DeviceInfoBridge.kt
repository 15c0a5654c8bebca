/*
 * Receives GPU, screen size and version strings from page script through its JavascriptInterface
 * methods and stores them in DeviceInfo; only the version call notifies infoListener.
 */
package com.movie.yqs.main

import android.webkit.JavascriptInterface

import device.DeviceInfo

class DeviceInfoBridge {
    @JvmField
    var infoListener: AppChannelInfoListener? = null

    @JavascriptInterface
    fun showGpu(gpu: String) {
        DeviceInfo.gpu = gpu
    }

    @JavascriptInterface
    fun showScreen(width: String, height: String) {
        DeviceInfo.width = width
        DeviceInfo.height = height
    }

    @JavascriptInterface
    fun showVersion(version: String) {
        DeviceInfo.version = version
        infoListener?.onInfoCollected()
    }
}
