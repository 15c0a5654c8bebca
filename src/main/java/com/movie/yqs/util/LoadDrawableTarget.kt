/*
 * Glide target that gives the callback the placeholder when loading starts and the loaded drawable
 * when ready, so the callback may first receive null.
 */
package com.movie.yqs.util

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class LoadDrawableTarget(private val block: (Drawable?) -> Unit) : CustomTarget<Drawable>() {
    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        super.onLoadStarted(placeholder)
        block(placeholder)
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        block(resource)
    }

}
