package com.movie.yqs.util

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.movie.yqs.net.bean.BaseModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// 请求扩展：成功时回调 data，失败（code != 200 或异常）时回调错误信息

fun <T> CoroutineScope.execute(
    block: suspend () -> BaseModel<T>,
    onSuccess: (T?) -> Any?,
    onError: ((String) -> Any?)? = null
): Job = ImageLoader.launchRequest(this, block, onSuccess, onError)

fun <T> CoroutineScope.request(
    block: suspend () -> BaseModel<T>,
    onSuccess: (T?) -> Any?,
    onError: ((String) -> Any?)? = null
): Job = ImageLoader.launchRequest(this, block, onSuccess, onError)

fun <T> CoroutineScope.callRequest(
    block: suspend () -> BaseModel<T>,
    success: (T?) -> Unit,
    error: ((String) -> Unit)? = null
): Job = ImageLoader.launchRequest(this, block, success, error)

fun <T> launchRequest(
    scope: CoroutineScope,
    block: suspend () -> BaseModel<T>,
    onSuccess: (T?) -> Any?,
    onError: ((String) -> Any?)? = null
): Job = ImageLoader.launchRequest(scope, block, onSuccess, onError)

@JvmName("launchRequestIn")
fun <T> CoroutineScope.launchRequest(
    block: suspend () -> BaseModel<T>,
    onSuccess: (T?) -> Any?,
    onError: ((String) -> Any?)? = null
): Job = ImageLoader.launchRequest(this, block, onSuccess, onError)

/** The success callback gets the data as non-null; a 200 answer without data is not passed on. */
@JvmName("requestIn")
fun <T> request(
    scope: CoroutineScope,
    request: suspend () -> BaseModel<T>,
    onSuccess: (T) -> Unit,
    onError: ((String) -> Unit)? = null
): Job = ImageLoader.launchRequest(scope, request, { data -> data?.let(onSuccess) }, onError)

/** Runs [block]; a failure goes to [onError] if given, else is dropped (the caller's state stays as it was). */
fun CoroutineScope.launchCatching(block: suspend CoroutineScope.() -> Unit, onError: ((String) -> Unit)? = null): Job = launch {
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // 请求失败时保持原状态
        onError?.invoke(e.message ?: "网络异常")
    }
}

/** Seconds since the epoch as "yyyy-MM-dd HH:mm". */
fun Long.formatTime(): String = ImageLoader.formatTime(this)

fun ImageView.load(url: String?, placeholder: Int = 0, radius: Int = 0) {
    ImageLoader.loadImage(this, url, placeholder, radius = radius)
}

fun Array<View>.setOnClickListeners(listener: (View) -> Any?) = DensityUtil.setOnClickListeners(this, listener)

@JvmName("setOnClickListenersVararg")
fun setOnClickListeners(vararg views: View, clickListener: (View) -> Unit) =
    DensityUtil.setOnClickListeners(arrayOf(*views), clickListener)

/** DensityUtil.showConfirmDialog without a cancel callback; [isPlay] is accepted from callers and unused. */
fun Context.showConfirmDialog(
    content: String,
    cancelText: String,
    confirmText: String,
    hideCancel: Boolean,
    isPlay: Boolean? = null,
    onConfirm: (() -> Unit)?
) = DensityUtil.showConfirmDialog(this, content, cancelText, confirmText, hideCancel, null, onConfirm)
