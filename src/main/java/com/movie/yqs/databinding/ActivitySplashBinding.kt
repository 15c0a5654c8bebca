/*
 * Drives the splash screen's official-address line and skip label from a SplashViewModel.
 * setVariable accepts only id 2 and requests a rebind. bind tolerates a null model, because
 * observe returns null for a null LiveData and both views then fall back to their empty states.
 */
package com.movie.yqs.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.movie.yqs.R
import com.movie.yqs.SplashViewModel

/** activity_splash：变量 2 为 SplashViewModel（官网地址、跳过倒计时） */
class ActivitySplashBinding(root: View) : BaseBinding(root, 2) {
    val titleBar: View = root.findViewById(R.id.title_bar)
    val ivImage: ImageView = root.findViewById(R.id.iv_image)
    val tvSkip: TextView = root.findViewById(R.id.tv_skip)
    val tvService: TextView = root.findViewById(R.id.tv_service)
    val tvStatus: TextView = root.findViewById(R.id.tv_status)
    val tvOfficial: TextView = root.findViewById(R.id.tv_official)
    private var vm: SplashViewModel? = null

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId != 2) return false
        vm = value as SplashViewModel?
        requestRebind()
        return true
    }

    override fun bind() {
        val official = observe(0, vm?.officialUrl)
        // A null or empty URL clears the text instead of formatting splash_official with an empty
        // value.
        tvOfficial.text = if (official.isNullOrEmpty()) "" else root.context.getString(R.string.splash_official, official)
        val progress = observe(1, vm?.progressTextLiveData)
        // The skip label is visible only while progressTextLiveData holds a value, so a null value
        // or a null model hides it.
        tvSkip.visibility = if (progress == null) View.GONE else View.VISIBLE
        // The text is still formatted while the label is hidden, using an empty string for a null
        // progress.
        tvSkip.text = root.context.getString(R.string.splash_skip, progress ?: "")
    }
}
