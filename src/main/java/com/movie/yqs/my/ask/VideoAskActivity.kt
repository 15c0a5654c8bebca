/*
 * Submits a film request straight from the activity through the user service, with no view model
 * state. Each tap builds a new parameter map from the common params plus the trimmed name and
 * content, and launches the request in lifecycleScope.
 */
package com.movie.yqs.my.ask

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import binding.DataBindingConfig
import com.hjq.toast.Toaster
import com.movie.yqs.R
import com.movie.yqs.base.BaseViewModel
import com.movie.yqs.base.activity.BaseVDBActivity
import com.movie.yqs.databinding.ActivityVideoAskBinding
import com.movie.yqs.net.ApiServices
import com.movie.yqs.net.NetConfig
import com.movie.yqs.util.launchRequest

/**
 * 求片：填写片名和说明提交，影片上线后会收到消息通知。
 */
class VideoAskActivity : BaseVDBActivity<BaseViewModel, ActivityVideoAskBinding>() {

    companion object {
        fun jumpTo(context: Context) = context.startActivity(Intent(context, VideoAskActivity::class.java))
    }

    override fun getDataBindingConfig() = DataBindingConfig(R.layout.activity_video_ask)

    override fun init() {
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.tvSubmit.setOnClickListener {
            // A new map is built on every tap, so values from an earlier submit never carry into
            // the next one.
            val params = NetConfig.commonParams().apply {
                put("name", mBinding.etName.text.toString().trim())
                put("content", mBinding.etContent.text.toString().trim())
            }
            // Because the request runs in lifecycleScope, it is cancelled when the activity is
            // destroyed. On failure the error message is shown and the typed text is kept.
            launchRequest(lifecycleScope, { ApiServices.getUserService().askVideo(params) }, {
                Toaster.show("提交成功")
                // The fields are cleared only on success, ready for another request.
                mBinding.etName.setText("")
                mBinding.etContent.setText("")
            }, { Toaster.show(it) })
        }
    }

    override fun startObserve() {
    }
}
