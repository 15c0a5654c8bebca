/*
 * Bottom popup that fills its text views from a ForeverAddressBean plus AppConfig.telegramAddress,
 * with height capped at 38% of the app height. Its three action views share
 * AddressPopupClickListener and are told apart only by the index passed.
 */
package com.movie.yqs.my

import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.lxj.xpopup.core.BottomPopupView
import com.movie.yqs.R
import com.movie.yqs.net.entity.ForeverAddressBean

class AddressPopup(context: FragmentActivity, val address: ForeverAddressBean) : BottomPopupView(context) {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun getImplLayoutId() = R.layout.popup_address

    /**
     * Example: an app height of 2000 px gives a maximum of 760 px, since toInt truncates the
     * fraction.
     */
    override fun getMaxHeight() = (com.lxj.xpopup.util.XPopupUtils.getAppHeight(context) * 0.38f).toInt()


    override fun onCreate() {
        findViewById<TextView>(R.id.tv_gmail).text = address.email
        findViewById<TextView>(R.id.tv_official).text = address.offical_web_url
        findViewById<TextView>(R.id.tv_tip).text = address.tips
        findViewById<TextView>(R.id.tv_telegram).text = AppConfig.telegramAddress

        // Index 0 is the email copy view, 1 the official-site copy view, and 2 the telegram jump
        // view. The listener also gets this popup for access to address.
        findViewById<TextView>(R.id.tv_copy_gmail).setOnClickListener(AddressPopupClickListener(this, 0))

        findViewById<TextView>(R.id.tv_copy_official).setOnClickListener(AddressPopupClickListener(this, 1))

        findViewById<TextView>(R.id.tv_jump_telegram).setOnClickListener(AddressPopupClickListener(this, 2))
    }
}
