package com.movie.yqs.util

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat

object ColorUtils {
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    fun getColor(view: View, colorRes: Int): Int = getColor(view.context, colorRes)
}
