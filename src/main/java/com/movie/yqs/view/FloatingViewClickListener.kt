/*
 * Handles taps on the floating view: action 0 opens the helper's ad URL through UrlJumper, and any
 * other action turns the floating feature off in AppConfig and fades the helper's view out.
 */
package com.movie.yqs.view

import android.view.View
import com.movie.yqs.my.AppConfig
import com.movie.yqs.my.UrlJumper

/**
 * 点击事件监听器
 */
class FloatingViewClickListener(
    private val helper: FloatingViewHelper,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // A missing ad or URL becomes an empty string, which is still passed to jump.
                val url = helper.adInfo?.action_url ?: ""
                UrlJumper.jump(helper.context, url)
            }

            else -> {
                AppConfig.floatingEnabled = false
                helper.floatView?.let { fv ->
                    fv.animate().alpha(0f).setDuration(300).withEndAction {
                        // GONE is set only after the 300 ms fade ends, so the view stays in layout
                        // while it fades.
                        fv.visibility = View.GONE
                    }.start()
                }
            }
        }
    }
}
