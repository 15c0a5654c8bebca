/*
 * Shows how to use the TV playback feature. init fills in the tutorial text, including
 * AppConfig.officialSiteUrl, and sends taps on the back and share icons to VideoDetailClickHandler
 * type 2, which finishes the activity or opens ShareActivity. initImmersionBar adjusts the title
 * bar for the status bar, and jumpTo starts the screen from a given Context.
 */
package com.movie.yqs.video.detail

import android.content.Context
import android.content.Intent
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.movie.yqs.R
import com.movie.yqs.base.BaseViewModel
import com.movie.yqs.base.activity.BaseVDBActivity
import com.movie.yqs.databinding.ActivityVideoPushTutorialBinding
import com.movie.yqs.my.AppConfig
import com.movie.yqs.util.DensityUtil
import binding.DataBindingConfig

class VideoPushTutorialActivity: BaseVDBActivity<BaseViewModel, ActivityVideoPushTutorialBinding>() {
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_video_push_tutorial, 2, mViewModel)
    }

    override fun init() {
        mBinding.tvTutorial.setText("“电视联播”：实现把APP端影片转到电视端播放，而不需要使用投屏功能。\n" +
            "*此功能需要安装官方电视端APP，如未安装，可前往官网：${AppConfig.officialSiteUrl}\n" +
            "如何使用？\n" +
            "第一步,分别从官网上下载安装移动端APP和电视端APP；")

        // A single handler serves both icons and tells them apart by view id.
        DensityUtil.setOnClickListeners(arrayOf<View>(mBinding.ivBack, mBinding.ivShare), VideoDetailClickHandler(this, 2))

    }

    override fun startObserve() {
    }

    override fun initImmersionBar() {
        val immersionBar = ImmersionBar.with(this)
        // titleBar makes ImmersionBar offset the title bar below the status bar.
        immersionBar.titleBar( mBinding.titleBar)
        immersionBar.init()
    }

    companion object {
        fun jumpTo(context: Context) {
            // jumpTo takes no extras; the screen needs no input data.
            val intent = Intent(context, VideoPushTutorialActivity::class.java)
            context.startActivity(intent)
        }
    }
}
