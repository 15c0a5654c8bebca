/*
 * Feeds one progress pair to the save flow, then the watermark flow.
 */
package com.movie.yqs.video.detail

suspend fun VideoPlayViewModel.startSaveProgressTask(progress: Long, duration: Long) {
    progressFlow.emit(progress to duration)
    watermarkFlow.emit(progress to duration)
}
