/*
 * A ProgressBar that stopLoading hides with GONE, so it also stops taking layout space. Nothing
 * here shows it again.
 */
package com.movie.yqs.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** 加载中转圈：数据到达后 stopLoading 停下并隐藏。 */
class LoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ProgressBar(context, attrs) {
    fun stopLoading() {
        visibility = GONE
    }
}
