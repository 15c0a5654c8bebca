/*
 * A centered XPopup panel inflated from popup_floating_menu; when the popup is created, onCreate
 * fills its app_header view with the app name and the current AppConfig.domain.
 */
package com.movie.yqs.main

import com.lxj.xpopup.core.CenterPopupView
import com.movie.yqs.R
import com.movie.yqs.my.AppConfig
import com.movie.yqs.view.AppHeaderView

/**
 * 主页浮动按钮弹出的面板：应用名和永久域名。
 */
class FloatingView(context: MainActivity) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_floating_menu

    override fun onCreate() {
        AppHeaderView.bindInfo(findViewById(R.id.app_header), R.string.app_name, AppConfig.domain)
    }
}
