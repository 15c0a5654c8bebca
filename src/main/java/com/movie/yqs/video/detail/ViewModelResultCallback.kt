/*
 * Handles the results of VideoPlayViewModel requests, with case picking which result. The cases
 * are a play-operate check, play URL results that set playUrl and raise retryState or
 * resolutionUrlReady, a load failure, watermark data grouped by time interval into
 * watermarkHandlers, and ad lists whose first entries fill the ad LiveData. Case 0 chains into
 * case 1 by launching getBizPlayUrl with a new callback of case 1.
 */
package com.movie.yqs.video.detail

import androidx.lifecycle.viewModelScope
import com.hjq.toast.Toaster
import com.movie.yqs.net.entity.PlayBean
import com.movie.yqs.net.entity.PlayOperateBean
import com.movie.yqs.net.entity.VideoAdInfoBean
import com.movie.yqs.net.entity.WatermarkBean
import com.movie.yqs.net.entity.WatermarkHandler
import com.movie.yqs.util.ImageLoader

class ViewModelResultCallback(val viewModel: VideoPlayViewModel, val case: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (this.case) {
            0 -> {
                val operate = p1 as PlayOperateBean?
                if (operate == null || operate.operate_code != 0) {
                    ImageLoader.launchRequest(viewModel.viewModelScope, { viewModel.getBizPlayUrl() }, ViewModelResultCallback(viewModel, 1))
                }
            }
            1 -> {
                val play = p1 as PlayBean?
                if (play != null) {
                    viewModel.playUrl = play.play_url
                    viewModel.retryState.value = true
                }
            }
            2 -> {
                // The cast runs first, so a failure value that is not a String throws before the
                // toast and the loadFailed flag.
                p1 as String
                Toaster.show("视频加载失败")
                viewModel.loadFailed.value = true
            }
            3 -> {
                val play = p1 as PlayBean?
                viewModel.playUrl = play?.play_url ?: ""
                viewModel.resolutionUrlReady.value = true
            }
            4 -> {
                val bean = p1 as WatermarkBean?
                if (bean != null) {
                    // A null bean or a null list changes nothing, not even the watermarks
                    // LiveData.
                    bean.list?.let { watermarks ->
                        viewModel.watermarks.value = watermarks
                        for (watermark in watermarks) {
                            if (watermark.timeRanges.isNotEmpty()) {
                                for (timeRange in watermark.timeRanges) {
                                    // Both bounds are scaled by 1000, so start 5 and end 8 give
                                    // 5000..8000.
                                    val range = (timeRange.start * 1000)..(timeRange.end * 1000)
                                    val handler =
                                        viewModel.watermarkHandlers.firstOrNull { it.interval == range }
                                    if (handler == null) {
                                        val newHandler = WatermarkHandler(range).apply {
                                            this.watermarkList.add(watermark.id)
                                        }
                                        viewModel.watermarkHandlers.add(newHandler)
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
                val ads = p1 as VideoAdInfoBean?
                ads?.pause_ad_list?.let { list ->
                    if (list.isNotEmpty()) {
                        // Only the first entry of each non-empty list is used, and a null or empty
                        // list leaves that LiveData as it was.
                        viewModel.pauseAd.value = list[0]
                    }
                }
                ads?.list_photo_ad_list?.let { list ->
                    if (list.isNotEmpty()) {
                        viewModel.photoAd.value = list[0]
                    }
                }
                ads?.text_ad_list?.let { list ->
                    if (list.isNotEmpty()) {
                        viewModel.textAd.value = list[0]
                    }
                }
            }
        }
    }
}
