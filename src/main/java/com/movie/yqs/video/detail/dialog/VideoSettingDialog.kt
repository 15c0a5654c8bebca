/*
 * Builds a settings sheet from fields that must be set before it is shown: volume and brightness
 * sliders, rows of speed and screen-mode options, and sliders for skipping the opening and ending.
 * init reads those fields only once. Changes reach listener only from user drags or taps, and the
 * matching field is updated so it holds the latest choice.
 */
package com.movie.yqs.video.detail.dialog

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import binding.DataBindingConfig
import com.movie.yqs.R
import com.movie.yqs.base.fragment.BaseDialogFragment
import com.movie.yqs.databinding.DialogVideoSettingBinding

/**
 * 播放设置（竖屏/竖屏全屏从底部弹出）：音量、亮度（0-100）、倍速、画面比例、跳过片头片尾（毫秒，按视频时长拖动）。
 */
open class VideoSettingDialog(val isVerticalFullscreen: Boolean) : BaseDialogFragment<DialogVideoSettingBinding>() {

    /**
     * When this is null, changes still update the fields but nobody is told.
     */
    var listener: OnSettingChangeListener? = null
    var currentVolume = 0
    var maxVolume = 0
    /**
     * A percentage from 0 to 100, matching the slider maximum set in init.
     */
    var brightness = 50
    var playSpeed = 1f
    var screenMode = 0
    var headTime = 0L
    var footTime = 0L
    var duration = 0L

    override fun init() {
        val binding = mBinding as DialogVideoSettingBinding
        // The maximum is set before the progress because SeekBar clamps progress to its current
        // maximum.
        binding.sbVolume.max = maxVolume
        binding.sbVolume.progress = currentVolume
        binding.sbVolume.setOnSeekBarChangeListener(SeekListener { listener?.onVolumeChange(it) })
        binding.sbBrightness.max = 100
        binding.sbBrightness.progress = brightness
        // A drag to 0 still sends 0.01, so brightness never reaches zero; for example, 50 sends
        // 0.5.
        binding.sbBrightness.setOnSeekBarChangeListener(SeekListener { listener?.onBrightnessChange(it.coerceAtLeast(1) / 100f) })
        // Labels read like "1.5x"; the option whose value equals playSpeed starts highlighted, so
        // the default 1f marks "1.0x".
        addOptions(binding.llSpeedList, VideoSpeedDialog.SPEEDS.map { "${it}x" to it }, playSpeed) {
            playSpeed = it
            listener?.onPlaySpeedChange(it)
        }
        addOptions(binding.llScreenList, SCREEN_MODES, screenMode) {
            screenMode = it
            listener?.onScreenSizeChange(it)
        }
        // 片头、片尾各最多可跳过视频时长的一半
        val maxJump = (duration / 2).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
        binding.sbJumpHead.max = maxJump
        // Values above the maximum are clamped by the SeekBar.
        binding.sbJumpHead.progress = headTime.toInt()
        binding.sbJumpEnd.max = maxJump
        binding.sbJumpEnd.progress = footTime.toInt()
        // Both sliders share one listener that reads both bars, so every change reports the
        // opening and ending skip times together.
        val jumpListener = SeekListener {
            headTime = binding.sbJumpHead.progress.toLong()
            footTime = binding.sbJumpEnd.progress.toLong()
            listener?.onJumpTimeChange(headTime, footTime)
        }
        binding.sbJumpHead.setOnSeekBarChangeListener(jumpListener)
        binding.sbJumpEnd.setOnSeekBarChangeListener(jumpListener)
    }

    /**
     * Adds one TextView per option to parent, storing each value in the view's tag; the highlight
     * and click handling both read the value back from that tag.
     */
    private fun <T> addOptions(parent: LinearLayout, options: List<Pair<String, T>>, current: T, onSelect: (T) -> Unit) {
        val views = options.map { (label, value) ->
            TextView(requireContext()).apply {
                text = label
                setPadding(16, 12, 16, 12)
                tag = value
                parent.addView(this)
            }
        }
        fun highlight(selected: T) = views.forEach {
            // Compares the tag with the selected value using equals, so boxed numbers with the
            // same value count as a match.
            it.setTextColor(if (it.tag == selected) 0xFFFF5C00.toInt() else 0xFFFFFFFF.toInt())
        }
        highlight(current)
        views.forEach { view ->
            @Suppress("UNCHECKED_CAST")
            view.setOnClickListener { onSelect(view.tag as T); highlight(view.tag as T) }
        }
    }

    /** 只处理用户拖动 */
    private class SeekListener(val onChange: (Int) -> Unit) : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            if (fromUser) onChange(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
        }
    }

    override fun needsWindowFlag() = false

    override fun getDialogWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDialogHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getDataBindingConfig() = DataBindingConfig(R.layout.dialog_video_setting)

    override fun getGravity() = Gravity.BOTTOM

    companion object {
        // GSYVideoType 的画面比例
        val SCREEN_MODES = listOf("默认" to 0, "16:9" to 1, "4:3" to 2, "全屏" to 4, "18:9" to 6)
    }
}
