/*
 * Exposes the refresh header's Lottie animation and status text, found once from the root, through
 * the ViewBinding interface.
 */
package com.movie.yqs.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.movie.yqs.R

/** refresh_home_head：下拉刷新头的动画和状态文字 */
class RefreshHomeHeadBinding(private val rootView: View) : ViewBinding {
    val lottieView: LottieAnimationView = rootView.findViewById(R.id.lottie_view)
    val tvStatus: TextView = rootView.findViewById(R.id.tv_status)

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): RefreshHomeHeadBinding {
            // The parent supplies layout params during inflation, but the header is attached only
            // when attachToParent is true.
            val view = inflater.inflate(R.layout.refresh_home_head, parent, false)
            if (attachToParent) parent.addView(view)
            return RefreshHomeHeadBinding(view)
        }
    }
}
