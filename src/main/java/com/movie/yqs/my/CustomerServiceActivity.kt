/*
 * Opens AppConfig.customerServiceUrl in a full-screen WebView built in code, with JavaScript
 * enabled. Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
 * to a browser.
 */
package com.movie.yqs.my

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/**
 * 在线客服：在页面内打开 AppConfig.customerServiceUrl。
 */
class CustomerServiceActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        webView.loadUrl(AppConfig.customerServiceUrl)
    }

    companion object {
        fun jumpTo(context: Context) {
            context.startActivity(Intent(context, CustomerServiceActivity::class.java))
        }
    }
}
