/*
 * A bottom sheet that lists the fixed SPEEDS as rows. init builds one centred TextView per speed
 * and highlights the row whose text matches speed. A tap reports that value to listener and closes
 * the sheet.
 */
package com.movie.yqs.video.detail.dialog

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import binding.DataBindingConfig
import com.movie.yqs.R
import com.movie.yqs.base.fragment.BaseDialogFragment
import com.movie.yqs.databinding.DialogVideoSpeedBinding

/**
 * 倍速选择（竖屏从底部弹出）：当前倍速高亮，选中后交给播放器并关闭。
 */
open class VideoSpeedDialog(val speed: String) : BaseDialogFragment<DialogVideoSpeedBinding>() {

    var listener: OnSettingChangeListener? = null

    override fun init() {
        val list = (mBinding as DialogVideoSpeedBinding).llSpeedList
        for (item in SPEEDS) {
            list.addView(TextView(requireContext()).apply {
                text = "${item}x"
                gravity = Gravity.CENTER
                setPadding(0, 24, 0, 24)
                // The comparison is on text: 1.0f becomes "1.0", so a speed passed as "1"
                // highlights nothing.
                setTextColor(if (item.toString() == speed) 0xFFFF5C00.toInt() else 0xFFFFFFFF.toInt())
                setOnClickListener {
                    // Even with no listener, the tap still closes the dialog.
                    listener?.onPlaySpeedChange(item)
                    dismiss()
                }
            })
        }
    }

    override fun needsWindowFlag() = false

    override fun getDialogWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDialogHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getDataBindingConfig() = DataBindingConfig(R.layout.dialog_video_speed)

    override fun getGravity() = Gravity.BOTTOM

    companion object {
        /**
         * VideoSettingDialog also uses these values for its speed options.
         */
        val SPEEDS = floatArrayOf(0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f)
    }
}
