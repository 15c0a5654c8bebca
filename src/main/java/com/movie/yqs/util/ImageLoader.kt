package com.movie.yqs.util

import android.util.Base64
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.movie.yqs.my.AppConfig
import com.movie.yqs.net.bean.BaseModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Image loading (Glide), the response decoding step and the request helpers the view models use.
 */
object ImageLoader {

    // 防止重复点击的上次点击时间
    var lastClickTime = 0L

    /**
     * Relative image paths are taken from the image domain picked at startup.
     * [circleCrop] crops to a circle, [centerCrop] crops to fill, [radius] (dp) or
     * [autoRoundCorners] (8 dp) round the corners.
     */
    fun loadImage(
        imageView: ImageView,
        url: String?,
        placeholderRes: Int = 0,
        circleCrop: Boolean = false,
        centerCrop: Boolean = false,
        radius: Int = 0,
        autoRoundCorners: Boolean = false
    ) {
        var options = RequestOptions().placeholder(placeholderRes).error(placeholderRes)
        val density = imageView.resources.displayMetrics.density
        val corner = if (radius > 0) radius else if (autoRoundCorners) 8 else 0
        options = when {
            circleCrop -> options.circleCrop()
            corner > 0 -> options.transform(CenterCrop(), RoundedCorners((corner * density).toInt()))
            centerCrop -> options.centerCrop()
            else -> options
        }
        Glide.with(imageView).load(fullUrl(url)).apply(options).into(imageView)
    }

    /** Loads the image at its own size, without crop or placeholder. */
    fun loadOriginImage(imageView: ImageView, url: String?) {
        Glide.with(imageView).load(fullUrl(url)).into(imageView)
    }

    private fun fullUrl(url: String?): String? {
        if (url.isNullOrEmpty() || url.startsWith("http") || AppConfig.photoUrl.isEmpty()) return url
        return AppConfig.photoUrl.trimEnd('/') + "/" + url.trimStart('/')
    }

    /** Seconds since the epoch as "yyyy-MM-dd HH:mm". */
    fun formatTime(time: Long): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(time * 1000))
    }

    /**
     * Response decryption: every API response body arrives as Base64 of the UTF-8 JSON envelope.
     */
    fun decode(origData: String): String {
        return String(Base64.decode(origData.trim(), Base64.DEFAULT), Charsets.UTF_8)
    }

    /**
     * Runs [req] in [scope]. A code of 200 hands the data to [result]; any other code hands msg to
     * [error], and so does a failed request (its message, or "网络异常").
     */
    fun <T> launchRequest(
        scope: CoroutineScope,
        req: suspend () -> BaseModel<T>,
        result: (T?) -> Any?,
        error: ((String) -> Any?)? = null
    ): Job {
        return scope.launch {
            val model = try {
                req()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                error?.invoke(e.message ?: "网络异常")
                return@launch
            }
            if (model.code == 200) {
                result(model.data)
            } else {
                error?.invoke(model.msg)
            }
        }
    }
}
