/*
 * Shows the configured business contact and a contact button under an immersive status bar tied to
 * the title bar view.
 */
package com.movie.yqs.home

import android.content.Context
import android.content.Intent
import com.gyf.immersionbar.ImmersionBar
import com.movie.yqs.R
import com.movie.yqs.base.BaseViewModel
import com.movie.yqs.base.activity.BaseVDBActivity
import com.movie.yqs.databinding.ActivityBusinessBinding
import com.movie.yqs.my.AppConfig
import binding.DataBindingConfig

class BusinessActivity : BaseVDBActivity<BaseViewModel, ActivityBusinessBinding>() {

    companion object {
        /**
         * Opens the screen with a bare intent that carries no extras.
         */
        fun jumpTo(context: Context) {
            context.startActivity(Intent(context, BusinessActivity::class.java))
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_business)
    }

    override fun initImmersionBar() {
        val immersionBar = ImmersionBar.with(this)
        // ImmersionBar pads the title bar view so it sits below the status bar, and init must come
        // after this setup for it to take effect.
        immersionBar.titleBar(mBinding.titleBar)
        immersionBar.init()
    }

    override fun init() {
        mBinding.ivBack.setOnClickListener {
            this.finish()
        }
        // The contact text gets an at sign in front, so a configured value of x shows as @x.
        mBinding.tvContact.text = "@" + AppConfig.businessContact
        mBinding.btnContact.setOnClickListener(BusinessClickListener(this, 1))
    }

    override fun startObserve() {

    }
}
