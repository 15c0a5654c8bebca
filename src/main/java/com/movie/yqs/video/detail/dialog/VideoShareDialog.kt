/*
 * A bottom sheet that shows a share poster and share text taken from the ShareInfoBean passed in.
 * init binds both, then sends save and share clicks to one listener.
 */
package com.movie.yqs.video.detail.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import binding.DataBindingConfig
import com.movie.yqs.R
import com.movie.yqs.base.fragment.BaseDialogFragment
import com.movie.yqs.databinding.DialogVideoShareBinding
import com.movie.yqs.find.ViewClickListener
import com.movie.yqs.net.entity.ShareInfoBean
import com.movie.yqs.util.setOnClickListeners

/**
 * 分享视频：海报（ShareQRView：封面与二维码）和分享文案；保存、分享按钮交给 ViewClickListener(this, 8)。
 */
class VideoShareDialog(val shareInfo: ShareInfoBean) : BaseDialogFragment<DialogVideoShareBinding>() {

    override fun init() {
        val binding = mBinding as DialogVideoShareBinding
        binding.posterView.bindInfo(shareInfo)
        binding.tvShareText.text = shareInfo.share_text
        // Both buttons share a single ViewClickListener of kind 8, which is given the dialog
        // itself.
        arrayOf<View>(binding.btnSave, binding.btnShare).setOnClickListeners(ViewClickListener(this, 8))
    }

    override fun needsWindowFlag() = false

    override fun getDialogWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDialogHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getDataBindingConfig() = DataBindingConfig(R.layout.dialog_video_share)

    override fun getGravity() = Gravity.BOTTOM
}
