/*
 * Any kind other than 0 acts as confirm. A missing listener is skipped, but the popup still
 * closes.
 */
package com.movie.yqs.view

import android.view.View

/**
 * The buttons of ConfirmPopup: kind 0 is cancel, 1 is confirm. The popup's listener runs, then
 * the popup closes.
 */
class ButtonClickListener(private val popup: ConfirmPopup, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 0) popup.cancelListener?.onCancel() else popup.confirmListener?.onConfirm()
        popup.dismiss()
    }
}
