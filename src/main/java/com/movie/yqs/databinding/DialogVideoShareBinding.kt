/*
 * Holds the share dialog's ShareQRView poster, share text and save and share buttons, each fetched
 * by id at construction.
 */
package com.movie.yqs.databinding

import android.view.View
import android.widget.TextView
import com.movie.yqs.R
import com.movie.yqs.view.ShareQRView

class DialogVideoShareBinding(root: View) : BaseBinding(root) {
    val posterView: ShareQRView = root.findViewById(R.id.poster_view)
    val tvShareText: TextView = root.findViewById(R.id.tv_share_text)
    val btnSave: View = root.findViewById(R.id.btn_save)
    val btnShare: View = root.findViewById(R.id.btn_share)
}
