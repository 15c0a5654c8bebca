/*
 * Stores the push code and the moment it was handled in AppConfig. Then it runs
 * viewModel.pushVideo() through ImageLoader.launchRequest on the view model's scope, with
 * ToastCallback cases 0 and 1 as the two result handlers.
 */
package com.movie.yqs.video.detail

import androidx.lifecycle.viewModelScope
import com.movie.yqs.my.AppConfig
import com.movie.yqs.net.entity.TvConnectBean
import com.movie.yqs.util.ImageLoader

class PushVideoCallback(val code: String, val viewModel: VideoPlayViewModel) : (TvConnectBean?) -> Unit {
    /**
     * The TvConnectBean argument is not read.
     */
    override fun invoke(p1: TvConnectBean?) {
        //保存code
        val current = System.currentTimeMillis()
        AppConfig.pushCode = code
        AppConfig.pushTime = current

        ImageLoader.launchRequest(viewModel.viewModelScope,
            { viewModel.pushVideo() },
            ToastCallback(0),
            ToastCallback(1))
    }
}
