/*
 * A bottom popup that binds the given share info into ShareQRView when created. Both the save
 * button and the link button go through one ActionLambda built from that view and this popup.
 */
package com.movie.yqs.view

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BottomPopupView
import com.movie.yqs.R
import com.movie.yqs.my.finance.ActionLambda
import com.movie.yqs.net.entity.ShareInfoBean

/**
 * 分享海报弹窗：海报，保存图片，复制分享链接。
 */
class SharePopup(context: Context, val shareInfo: ShareInfoBean) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_share

    override fun onCreate() {
        val shareQRView = findViewById<ShareQRView>(R.id.share_qr_view)
        shareQRView.bindInfo(shareInfo)
        val click = ActionLambda(shareQRView, this, 2)
        findViewById<View>(R.id.tv_save_image).setOnClickListener { click(it) }
        findViewById<View>(R.id.tv_share_link).setOnClickListener { click(it) }
    }
}
