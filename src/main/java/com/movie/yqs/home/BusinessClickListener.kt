/*
 * Opens the configured business contact on click and ignores clicks while the contact is empty.
 */
package com.movie.yqs.home

import android.view.View
import com.movie.yqs.my.AppConfig
import com.movie.yqs.util.PayUtils

/**
 * 商务合作页：kind 1 打开商务联系人的 Telegram 链接（账号前补 https://t.me/）。
 */
class BusinessClickListener(private val activity: BusinessActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val contact = AppConfig.businessContact
        if (contact.isEmpty()) return
        // A value that already starts with "https" is opened unchanged; anything else is treated
        // as an account name and prefixed.
        PayUtils.openUrl(activity, if (contact.startsWith("https")) contact else "https://t.me/$contact")
    }
}
