package com.movie.yqs.util

import android.app.Dialog
import android.content.DialogInterface
import android.view.WindowManager

/**
 * The dialog is created not focusable so that showing it does not bring back the system bars;
 * once it is shown it becomes focusable again so it can take input.
 */
class DialogShowListener(private val dialog: Dialog) : DialogInterface.OnShowListener {
    override fun onShow(shownDialog: DialogInterface?) {
        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }
}
