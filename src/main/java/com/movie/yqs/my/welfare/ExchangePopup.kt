/*
 * Center popup shown after an exchange: the close button only dismisses, while the jump button,
 * hidden when noJump is true, dismisses and then runs the listener given to
 * setOnExchangeJumpListener.
 */
package com.movie.yqs.my.welfare

import android.app.Activity
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.movie.yqs.R

/**
 * 兑换成功弹窗；礼品带跳转地址时（noJump 为 false）显示“去使用”。
 */
class ExchangePopup(activity: Activity, private val noJump: Boolean, val isEmbedded: Boolean) : CenterPopupView(activity) {

    private var jumpListener: (() -> Unit)? = null

    fun setOnExchangeJumpListener(listener: () -> Unit) {
        jumpListener = listener
    }

    override fun getImplLayoutId(): Int = R.layout.popup_exchange

    override fun onCreate() {
        findViewById<View>(R.id.tv_close).setOnClickListener { dismiss() }
        val tvJump = findViewById<View>(R.id.tv_jump)
        tvJump.visibility = if (noJump) View.GONE else View.VISIBLE
        tvJump.setOnClickListener {
            dismiss()
            // jumpListener is read at tap time, so it may be set after showing; with none set the
            // tap only dismisses.
            jumpListener?.invoke()
        }
    }
}
