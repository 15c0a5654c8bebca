package com.movie.yqs.my

import android.view.View
import com.movie.yqs.util.DensityUtil
import com.movie.yqs.util.PayUtils

class AddressPopupClickListener(val popup: AddressPopup, val actionType: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 0 copies the email, 1 copies the web URL, and any other value opens the Telegram link.
        // Empty values do nothing.
        when (actionType) {
            0 -> { // 邮箱
                if (popup.address.email.isNotEmpty()) {
                    DensityUtil.copyText(popup.context, popup.address.email)
                }
            }
            1 -> { // 网页
                if (popup.address.offical_web_url.isNotEmpty()) {
                    DensityUtil.copyText(popup.context, popup.address.offical_web_url)
                }
            }
            else -> { // Telegram 链接
                if (AppConfig.telegramAccount.isNotEmpty()) {
                    val telegramLink = AppConfig.telegramAccount
                    val finalLink = if (telegramLink.startsWith("https")) {
                        telegramLink
                    } else {
                        "https://t.me/$telegramLink"
                    }
                    PayUtils.openUrl(popup.context, finalLink)
                }
            }
        }
    }
}
