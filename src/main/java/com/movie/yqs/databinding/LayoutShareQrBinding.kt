/*
 * Exposes the share poster's background, cover, title, content text, QR image, guideline and
 * header view through the ViewBinding interface, each found once from the root.
 */
package com.movie.yqs.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBinding
import com.movie.yqs.R
import com.movie.yqs.view.AppHeaderView

/** layout_share_qr：分享海报（背景、封面、标题、二维码、应用名与域名） */
class LayoutShareQrBinding(private val rootView: View) : ViewBinding {
    val ivBg: ImageView = rootView.findViewById(R.id.iv_bg)
    val guideline: Guideline = rootView.findViewById(R.id.guideline)
    val ivCover: ImageView = rootView.findViewById(R.id.iv_cover)
    val tvTitle: TextView = rootView.findViewById(R.id.tv_title)
    val tvContent: TextView = rootView.findViewById(R.id.tv_content)
    val ivQrCode: ImageView = rootView.findViewById(R.id.iv_qr_code)
    val headerView: AppHeaderView = rootView.findViewById(R.id.header_view)

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): LayoutShareQrBinding {
            // Inflating against the parent without attaching gives the root the parent's layout
            // params. The view is added only when attachToParent is true; otherwise the caller
            // places it.
            val view = inflater.inflate(R.layout.layout_share_qr, parent, false)
            if (attachToParent) parent.addView(view)
            return LayoutShareQrBinding(view)
        }
    }
}
