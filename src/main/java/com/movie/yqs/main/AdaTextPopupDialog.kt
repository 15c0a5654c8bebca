/*
 * Shows an advertisement's title and remark in a centred popup up to 80% of the screen height,
 * with a confirm button handled by SureClickListener.
 */
package com.movie.yqs.main

import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.movie.yqs.R
import com.movie.yqs.net.entity.AdInfoBean
import com.movie.yqs.util.DensityUtil

/**
 * 广告文字弹窗提示
 */
class AdaTextPopupDialog(
    context: MainActivity,
    val adInfo: AdInfoBean
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.popup_ada_text

    override fun getMaxHeight(): Int {
        return (DensityUtil.getScreenHeight(context) * 0.8F).toInt()
    }

    override fun onCreate() {
        findViewById<TextView>(R.id.tv_title).text = adInfo.title
        findViewById<TextView>(R.id.tv_content).text = adInfo.remark
        findViewById<TextView>(R.id.tv_sure).setOnClickListener(SureClickListener(this, DEFAULT_VALUE))
    }

    companion object {
        /**
         * Passed to SureClickListener together with the dialog when the confirm button is wired
         * up.
         */
        const val DEFAULT_VALUE = 0
    }
}
