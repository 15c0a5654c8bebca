package com.movie.yqs.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.movie.yqs.view.ConfirmPopup

/**
 * Sizes, screen metrics, click wiring, list trimming, sharing and the confirm dialogs.
 */
object DensityUtil {

    private fun density(context: Context?): Float =
        (context?.resources ?: Resources.getSystem()).displayMetrics.density

    fun dp2px(context: Context?, dp: Int): Int = (dp * density(context) + 0.5f).toInt()

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /** The first [count] items (all of them when there are fewer). */
    fun <T> take(count: Int, list: List<T>?): ArrayList<T> = ArrayList(list.orEmpty().take(count))

    fun setOnClickListeners(views: Array<View>, listener: (View) -> Any?) {
        views.forEach { view -> view.setOnClickListener { listener(it) } }
    }

    fun setClickListeners(vararg views: View, listener: (View) -> Unit) = setOnClickListeners(arrayOf(*views), listener)

    /** 138****5678 */
    fun formatPhone(phone: String?): String {
        if (phone == null || phone.length < 11) return phone ?: ""
        return phone.substring(0, 3) + "****" + phone.substring(7)
    }

    fun copyText(context: Context, text: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
    }

    fun shareText(context: Context, text: String?) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text ?: "")
        context.startActivity(Intent.createChooser(intent, "分享").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Shares the invite link that the QR code holds. */
    fun shareQrCode(context: Context, qrCodeUrl: String?) = shareText(context, qrCodeUrl)

    /**
     * A confirm popup; [hideCancel] leaves only the confirm button. Either button closes it after
     * its callback.
     */
    fun showConfirmDialog(
        context: Context,
        content: String,
        cancelText: String,
        confirmText: String,
        hideCancel: Boolean,
        onCancel: (() -> Unit)?,
        onConfirm: (() -> Unit)?
    ) {
        val popup = ConfirmPopup(context, content, "", if (hideCancel) "" else cancelText, confirmText)
        onCancel?.let { popup.setOnCancelListener(OnCancelListener { it() }) }
        onConfirm?.let { popup.setOnConfirmListener(OnConfirmListener { it() }) }
        XPopup.Builder(context).isViewMode(true).asCustom(popup).show()
    }

    /** A notice with only a confirm button. */
    fun showTipDialog(context: Context, content: String, confirmText: String = "确定", onConfirm: (() -> Unit)? = null) =
        showConfirmDialog(context, content, "", confirmText, true, null, onConfirm)

    /** Confirm text and callback come first here. */
    fun remindAlertDialog(
        context: Context,
        content: String,
        confirmText: String,
        cancelText: String,
        hideCancel: Boolean,
        onConfirm: (() -> Unit)?,
        onCancel: (() -> Unit)?
    ) = showConfirmDialog(context, content, cancelText, confirmText, hideCancel, onCancel, onConfirm)
}
