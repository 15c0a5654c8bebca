/*
 * Shows an advertisement image in a centred popup capped at half the screen height. Tapping the
 * image passes the dialog to MainPageCallback together with the value 5.
 */
package com.movie.yqs.main

import android.view.View
import android.widget.ImageView
import com.lxj.xpopup.core.CenterPopupView
import com.movie.yqs.R
import com.movie.yqs.net.entity.AdInfoBean
import com.movie.yqs.util.DensityUtil
import com.movie.yqs.util.ImageLoader

/**
 * 广告图弹窗提示
 */
class AdaImagePopupDialog(
    context: MainActivity,
    val adInfo: AdInfoBean
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_ada_image
    }

    /**
     * A 2000 px tall screen gives a popup at most 1000 px high.
     */
    override fun getMaxHeight(): Int {
        return (DensityUtil.getScreenHeight(context) * 0.50F).toInt()
    }

    override fun onCreate() {
        val adImage = findViewById<ImageView>(R.id.iv_adv_image)
        ImageLoader.loadOriginImage(adImage, adInfo.file)
        DensityUtil.setOnClickListeners(arrayOf<View>(adImage), MainPageCallback(this, 5))
    }
}
