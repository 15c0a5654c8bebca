/*
 * A bottom sheet that takes the code typed by the user, hands it to the activity's
 * VideoPlayViewModel and closes. It can also open the push tutorial screen. Size, gravity and
 * layout come from the overrides of BaseDialogFragment below.
 */
package com.movie.yqs.video.detail.dialog

import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import binding.DataBindingConfig
import com.hjq.toast.Toaster
import com.movie.yqs.R
import com.movie.yqs.base.fragment.BaseDialogFragment
import com.movie.yqs.databinding.DialogVideoTvPushBinding
import com.movie.yqs.video.detail.VideoPlayViewModel
import com.movie.yqs.video.detail.VideoPushTutorialActivity

/**
 * 电视联播：输入电视上显示的投屏码，连接后推送当前视频。
 */
class VideoTvPushDialog : BaseDialogFragment<DialogVideoTvPushBinding>() {

    /**
     * Scoped to the host activity, so the connect request reaches the instance that other
     * fragments of that activity share. That instance also outlives this dialog's dismiss.
     */
    private val playViewModel: VideoPlayViewModel by activityViewModels()

    override fun init() {
        val binding = mBinding as DialogVideoTvPushBinding
        binding.tvConnect.setOnClickListener {
            // Trimmed first, so a code of only spaces counts as empty. It then stays here with the
            // hint instead of being sent.
            val code = binding.etCode.text.toString().trim()
            if (code.isEmpty()) {
                Toaster.show(getString(R.string.video_tv_code_hint))
                return@setOnClickListener
            }
            playViewModel.connectTvCode(code)
            dismiss()
        }
        binding.tvTutorial.setOnClickListener { VideoPushTutorialActivity.jumpTo(requireActivity()) }
    }

    override fun needsWindowFlag() = false

    override fun getDialogWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDialogHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getDataBindingConfig() = DataBindingConfig(R.layout.dialog_video_tv_push)

    override fun getGravity() = Gravity.BOTTOM
}
