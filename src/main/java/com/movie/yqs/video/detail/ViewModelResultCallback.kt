package com.movie.yqs.video.detail

import androidx.lifecycle.viewModelScope
import com.hjq.toast.Toaster
import com.movie.yqs.net.entity.PlayBean
import com.movie.yqs.net.entity.PlayOperateBean
import com.movie.yqs.net.entity.VideoAdInfoBean
import com.movie.yqs.net.entity.WatermarkBean
import com.movie.yqs.net.entity.WatermarkHandler
import com.movie.yqs.util.ImageLoader

/**
 * Each case handles one request result, and p1 must have the type cast in its branch.
 */
class ViewModelResultCallback(val viewModel: VideoPlayViewModel, val case: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (this.case) {
            0 -> {
                val it = p1 as PlayOperateBean?
                if (it == null || it.operate_code != 0) {
                    ImageLoader.launchRequest(viewModel.viewModelScope, { viewModel.getBizPlayUrl() }, ViewModelResultCallback(viewModel, 1))
                }
            }
            1 -> {
                val it = p1 as PlayBean?
                if (it != null) {
                    viewModel.playUrl = it.play_url
                    viewModel.retryState.value = true
                }
            }
            2 -> {
                val it = p1 as String
                Toaster.show("视频加载失败")
                viewModel.loadFailed.value = true
            }
            3 -> {
                val it = p1 as PlayBean?
                viewModel.playUrl = it?.play_url ?: ""
                viewModel.resolutionUrlReady.value = true
            }
            4 -> {
                val it = p1 as WatermarkBean?
                if (it != null) {
                    it.list?.let { watermarks ->
                        viewModel.watermarks.value = watermarks
                        for (watermark in watermarks) {
                            if (watermark.timeRanges.isNotEmpty()) {
                                for (strutInfo in watermark.timeRanges) {
                                    // Seconds become milliseconds, so start 5 and end 12 give
                                    // 5000..12000.
                                    val range = (strutInfo.start * 1000)..(strutInfo.end * 1000)
                                    val handler =
                                        viewModel.watermarkHandlers.firstOrNull { it.interval == range }
                                    if (handler == null) {
                                        val wHandler = WatermarkHandler(range).apply {
                                            this.watermarkList.add(watermark.id)
                                        }
                                        viewModel.watermarkHandlers.add(wHandler)
                                    } else {
                                        handler.watermarkList.add(watermark.id)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Only the first entry of each ad list is used. A null or empty list leaves its
                // state unchanged.
                val it = p1 as VideoAdInfoBean?
                it?.pause_ad_list?.let { list ->
                    if (list.isNotEmpty()) {
                        viewModel.pauseAd.value = list[0]
                    }
                }
                it?.list_photo_ad_list?.let { list ->
                    if (list.isNotEmpty()) {
                        viewModel.photoAd.value = list[0]
                    }
                }
                it?.text_ad_list?.let { list ->
                    if (list.isNotEmpty()) {
                        viewModel.textAd.value = list[0]
                    }
                }
            }
        }
    }
}
