/*
 * Splash screen that starts a line check as soon as it opens. init binds the ViewModel and
 * restores a stored official URL. It sends clicks on the root, skip, service and image views to
 * one SplashClickHandler of kind 3, then calls startLineCheck. startObserve sends the skip, image
 * URL and failure LiveData to handlers of kinds 0, 1 and 2, which move to MainActivity, show the
 * ad image, or show the retry dialog.
 */
package com.movie.yqs

import android.view.View
import binding.DataBindingConfig
import com.movie.yqs.base.activity.BaseVDBActivity
import com.movie.yqs.databinding.ActivitySplashBinding
import com.movie.yqs.my.UserManager
import com.movie.yqs.util.DensityUtil

class SplashActivity : BaseVDBActivity<SplashViewModel, ActivitySplashBinding>() {

    //点击事件是否生效
    var retryEnabled = false

    override fun getDataBindingConfig(): DataBindingConfig {
        val config = DataBindingConfig(R.layout.activity_splash)
        // 绑定 ViewModel（变量 id 2），已有时不覆盖
        val bindingParams = config.bindingParams
        if (bindingParams.get(2) == null) {
            bindingParams.put(2, mViewModel)
        }
        return config
    }

    override fun init() {
        com.gyf.immersionbar.ImmersionBar.with(this)
            .titleBar(mBinding.titleBar)
        // A missing key becomes "", which leaves the ViewModel's officialUrl untouched.
        val officialUrl = UserManager.storage.decodeString("official_url") ?: ""

        if (officialUrl.isNotEmpty()) {
            mViewModel.officialUrl.value = officialUrl
        }
        val viewList = arrayOf<View>(mBinding.root, mBinding.tvSkip, mBinding.tvService, mBinding.ivImage)
        DensityUtil.setOnClickListeners(viewList, SplashClickHandler(this, 3))
        startLineCheck()
    }

    fun startLineCheck() {
        mBinding.tvStatus.text = "线路检测中，请稍等..."
        showStateLoading()
        // Every check, whether from init, a root tap or the dialog's retry, resets attempt to 0
        // before it loads.
        mViewModel.attempt = 0
        mViewModel.loadBaseUrl()
    }

    override fun startObserve() {
        val skipHandler = SplashClickHandler(this, 0)
        // Each observer is tied to this activity's lifecycle, so updates posted after it is
        // destroyed are not delivered.
        mViewModel.skipLiveData.observe(this) { skipHandler.invoke(it) }
        val imageHandler = SplashClickHandler(this, 1)
        mViewModel.imageUrlLiveData.observe(this) { imageHandler.invoke(it) }
        val failHandler = SplashClickHandler(this, 2)
        mViewModel.failedLiveData.observe(this) { failHandler.invoke(it) }
    }

     companion object {
        const val STATE_IDLE = 0
    }
 }
