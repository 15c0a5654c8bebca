/*
 * Shows the about screen with a version label and contact details fetched over the network. The
 * loading state is shown before the request starts, and either AboutUsCallback instance clears it.
 */
package com.movie.yqs.my.setting

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import binding.DataBindingConfig
import com.gyf.immersionbar.ImmersionBar
import com.movie.yqs.R
import com.movie.yqs.base.BaseViewModel
import com.movie.yqs.base.activity.BaseVDBActivity
import com.movie.yqs.databinding.ActivityAboutUsBinding
import com.movie.yqs.net.ApiServices
import com.movie.yqs.net.NetConfig
import com.movie.yqs.util.ImageLoader

/**
 * 关于我们和官方邮箱
 *
 */
class AboutUsActivity : BaseVDBActivity<BaseViewModel, ActivityAboutUsBinding>() {
    companion object {
        fun jumpTo(context: Context) {
            val intent = Intent(context, AboutUsActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_about_us)
    }

    override fun init() {
        // The same literal appears in SettingActivity, so the two labels only match if both are
        // edited together.
        mBinding.tvVersion.text = "v1.4.2"
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(mBinding.titleBar)
            .init()
    }

    override fun startObserve() {
        showStateLoading()
        // The instance with tag 0 receives a ForeverAddressBean and the one with tag 1 receives a
        // String; both branches end by hiding the progress state.
        ImageLoader.launchRequest(lifecycleScope, { ApiServices.userService.getForeverAddress(NetConfig.commonParams()) }, AboutUsCallback(this, 0), AboutUsCallback(this, 1))
    }
}
