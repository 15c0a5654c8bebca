/*
 * Shows the share poster with its rules and lets the user save or share it. init shows the
 * invite-record entry only to logged-in users and sends all four buttons through one click handler
 * keyed on view id. startObserve fetches the share info once in lifecycleScope, sending the user
 * id only when logged in and null otherwise. A non-null result fills the poster, the rules text
 * and qrCodeUrl; the share button passes qrCodeUrl to DensityUtil.shareQrCode.
 */
package com.movie.yqs.my.share

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import binding.DataBindingConfig
import com.gyf.immersionbar.ImmersionBar
import com.movie.yqs.R
import com.movie.yqs.base.BaseViewModel
import com.movie.yqs.base.activity.BaseVDBActivity
import com.movie.yqs.databinding.ActivityShareBinding
import com.movie.yqs.my.UserManager
import com.movie.yqs.net.NetConfig
import com.movie.yqs.net.entity.ShareInfoBean
import com.movie.yqs.util.DensityUtil
import com.movie.yqs.util.ImageLoader

class ShareActivity : BaseVDBActivity<BaseViewModel, ActivityShareBinding>() {
    /**
     * This is set only by a non-null share info response, so a tap on share before that response
     * arrives passes this initial value.
     */
    var qrCodeUrl = ""

    companion object {
        fun jumpTo(context: Context) {
            context.startActivity(Intent(context, ShareActivity::class.java))
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_share)
    }

    override fun init() {
        //登陆的情况下显示
        mBinding.tvInviteRecord.visibility = if (UserManager.isLoggedIn()) View.VISIBLE else View.GONE
        //按钮点击事件
        DensityUtil.setClickListeners(
            mBinding.ivBack,
            mBinding.tvSave,
            mBinding.tvShare,
            mBinding.tvInviteRecord
        ) { view ->
            when (view.id) {
                mBinding.ivBack.id -> finish()
                mBinding.tvSave.id -> mBinding.posterView.shareImage()
                mBinding.tvShare.id -> {
                    DensityUtil.shareQrCode(this, qrCodeUrl)
                }

                mBinding.tvInviteRecord.id -> {
                    // Login is checked again at click time, so a guest never opens the record
                    // screen through this handler.
                    if (UserManager.isLoggedIn()) {
                        InvertRecordActivity.jumpTo(this)
                    }
                }
            }
        }
    }

    override fun initImmersionBar() {
        // 单独定制沉浸式
        val bar = ImmersionBar.`with`(this)
        bar.titleBar(mBinding.titleBar)
        bar.init()
    }

    override fun startObserve() {
        ImageLoader.launchRequest(
            lifecycleScope,
            {
                val uid = if (UserManager.isLoggedIn()) {
                    UserManager.getUserId()
                } else {
                    null
                }
                NetConfig.getShareInfo(uid)
            },
            { shareInfo: ShareInfoBean? ->
                shareInfo?.let {
                    qrCodeUrl = it.qr_code_url
                    mBinding.posterView.bindInfo(it)
                    mBinding.tvShareRules.text = it.share_rules
                }
            },
        )
    }

}
