/*
 * Shows a centered XPopup dialog with a main message, an optional second line and up to two
 * buttons. onCreate fills the views from the constructor strings, and an empty string hides the
 * matching view. Each visible button gets a ButtonClickListener built from this popup and an
 * index: 0 for cancel, 1 for confirm. The two listener fields only store what the setters pass in
 * and are not called inside this class.
 */
package com.movie.yqs.view

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.movie.yqs.R
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener

class ConfirmPopup(
    context: Context,
    val content: String,
    val subContent: String,
    val cancelText: String,
    val confirmText: String
) : CenterPopupView(context) {

    var confirmListener: OnConfirmListener? = null
    var cancelListener: OnCancelListener? = null

    override fun getImplLayoutId(): Int = R.layout.popup_confirm

    /**
     * Runs after popup_confirm is inflated, so every findViewById below resolves inside that
     * layout.
     */
    override fun onCreate() {
        val tvContent = findViewById<TextView>(R.id.tv_content)
        tvContent.text = content

        val tvSubContent = findViewById<TextView>(R.id.tv_sub_content)
        if (subContent.isNotEmpty()) {
            tvSubContent.text = subContent
            tvSubContent.visibility = View.VISIBLE
        } else {
            tvSubContent.visibility = View.GONE
        }

        // The divider is hidden as soon as either button is missing and is never made visible
        // here, so it shows only when both texts are non-empty and the layout leaves it visible.
        val v = this.findViewById<View>(R.id.line)
        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        if (cancelText.isNotEmpty()) {
            tvCancel.visibility = View.VISIBLE
            tvCancel.text = cancelText
            // Index 0 marks the cancel button; the confirm button below uses 1.
            tvCancel.setOnClickListener(ButtonClickListener(this, 0))
        } else {
            tvCancel.visibility = View.GONE
            v.visibility = View.GONE
        }

        val tvConfirm = findViewById<TextView>(R.id.tv_confirm)
        if (confirmText.isNotEmpty()) {
            tvConfirm.visibility = View.VISIBLE
            tvConfirm.text = confirmText
            tvConfirm.setOnClickListener(ButtonClickListener(this, 1))
        } else {
            tvConfirm.visibility = View.GONE
            v.visibility = View.GONE
        }
    }

    fun setOnConfirmListener(listener: OnConfirmListener) {
        this.confirmListener = listener
    }

    fun setOnCancelListener(listener: OnCancelListener) {
        this.cancelListener = listener
    }
}
