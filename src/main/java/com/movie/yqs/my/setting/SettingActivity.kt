/*
 * Builds the settings screen. The change-phone, change-password and logout views are made visible
 * only for a logged-in user. The version label is set, and every clickable view shares one
 * ViewClickListener created with tag 5. Nothing is loaded when observing starts.
 */
package com.movie.yqs.my.setting

import android.content.Context
import android.content.Intent
import android.view.View
import binding.DataBindingConfig
import com.gyf.immersionbar.ImmersionBar
import com.movie.yqs.R
import com.movie.yqs.base.BaseViewModel
import com.movie.yqs.base.activity.BaseVDBActivity
import com.movie.yqs.databinding.ActivitySettingBinding
import com.movie.yqs.find.ViewClickListener
import com.movie.yqs.my.UserManager
import com.movie.yqs.util.DensityUtil

/**
 * 设置
 *
 */
class SettingActivity : BaseVDBActivity<BaseViewModel, ActivitySettingBinding>() {
    companion object {
        fun jumpTo(context: Context) {
            val intent = Intent(context, SettingActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_setting)
    }

    override fun init() {
        mBinding.apply {
            // Nothing here hides these views, so for a logged-out user they keep whatever
            // visibility the layout assigns.
            if (UserManager.isLoggedIn()) {
                clChangePhone.visibility = View.VISIBLE
                clChangePwd.visibility = View.VISIBLE
                tvLogout.visibility = View.VISIBLE
            }
            tvVersion.text = "v1.4.2"
            // One listener instance receives clicks from all five views, so any new clickable row
            // added here also needs handling wherever tag 5 is processed.
            DensityUtil.setOnClickListeners(arrayOf(ivBack, clChangePhone, clChangePwd, clAboutUs, tvLogout), ViewClickListener(this@SettingActivity, 5))
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(mBinding.titleBar)
            .init()
    }

    override fun startObserve() {

    }
}
