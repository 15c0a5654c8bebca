/*
 * Sets up the change-password screen: it inflates its layout and pads the title bar for the
 * immersive status bar. Back-button clicks go to ViewClickListener with tag 4. No data is
 * requested when observing starts.
 */
package com.movie.yqs.my.setting

import android.content.Context
import android.content.Intent
import binding.DataBindingConfig
import com.gyf.immersionbar.ImmersionBar
import com.movie.yqs.R
import com.movie.yqs.base.BaseViewModel
import com.movie.yqs.base.activity.BaseVDBActivity
import com.movie.yqs.databinding.ActivityChangePwdBinding
import com.movie.yqs.find.ViewClickListener
import com.movie.yqs.util.DensityUtil

/**
 * 修改密码
 *
 */
class ChangePwdActivity : BaseVDBActivity<BaseViewModel, ActivityChangePwdBinding>() {
    companion object {
        fun jumpTo(context: Context) {
            val intent = Intent(context, ChangePwdActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_change_pwd)
    }

    override fun init() {
        // Tag 4 is this screen's value for the shared ViewClickListener class; the phone and
        // settings screens use 3 and 5.
        DensityUtil.setOnClickListeners(arrayOf(mBinding.ivBack), ViewClickListener(this, 4))
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(mBinding.titleBar)
            .init()
    }

    /**
     * Empty, so this screen loads nothing.
     */
    override fun startObserve() {

    }
}
