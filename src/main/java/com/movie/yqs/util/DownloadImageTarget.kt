/*
 * Glide target that passes the finished image file to the given callback; clearing the load does
 * nothing.
 */
package com.movie.yqs.util

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File

class DownloadImageTarget(private val block: (File) -> Unit) : CustomTarget<File>() {
    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
        block(resource)
    }

}
