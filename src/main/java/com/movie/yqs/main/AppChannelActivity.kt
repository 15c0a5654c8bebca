/*
 * Loads the bundled info.html page into a WebView with JavaScript on and exposes a
 * DeviceInfoBridge to it as the object native. The bridge reports back through
 * AppChannelInfoListener, which closes this activity.
 */
package com.movie.yqs.main

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.movie.yqs.R

class AppChannelActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_channel)

        val webView: WebView = findViewById(R.id.MyWebView)

        webView.settings.javaScriptEnabled = true
        val deviceInfoBridge = DeviceInfoBridge()
        deviceInfoBridge.infoListener = AppChannelInfoListener(this)
        // The bridge is registered before loadUrl because WebView injects JavaScript interfaces
        // when a page loads.
        webView.addJavascriptInterface(deviceInfoBridge, "native")
        webView.loadUrl("file:///android_asset/info.html")
    }

}
