/*
 * Shows a notice's detail on a video layout. Unlike NoticeDetailActivity, it makes the request in
 * startObserve. One NoticeVideoCallback instance handles both buttons, while a second instance
 * receives the response.
 */
package com.movie.yqs.my.notice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import binding.DataBindingConfig
import com.gyf.immersionbar.ImmersionBar
import com.movie.yqs.R
import com.movie.yqs.base.BaseViewModel
import com.movie.yqs.base.activity.BaseVDBActivity
import com.movie.yqs.databinding.ActivityNoticeVideoBinding
import com.movie.yqs.net.ApiServices
import com.movie.yqs.net.NetConfig
import com.movie.yqs.net.entity.NotifyDetailBean
import com.movie.yqs.util.request
import com.movie.yqs.util.setOnClickListeners

class NoticeVideoActivity : BaseVDBActivity<BaseViewModel, ActivityNoticeVideoBinding>() {

    /**
     * Not assigned within this class, so it stays null unless it is set from outside.
     */
    var notifyDetail: NotifyDetailBean? = null

    companion object {

        /**
         * Fallback id used when the noticeId extra is absent.
         */
        const val DEFAULT_NOTICE_ID: Int = 0

        /**
         * The extra key must match the one read back in startObserve.
         */
        fun jumpTo(context: Context, id: Int) {
            context.startActivity(Intent(context, NoticeVideoActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putInt("noticeId", id)
                })
            })
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.activity_notice_video)

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(mBinding.titleBar)
            .init()
    }

    override fun init() {
        mBinding.apply {
            // Both buttons share this single listener instance.
            setOnClickListeners(btnBack, btnAction, clickListener = NoticeVideoCallback(this@NoticeVideoActivity, 0))
        }

    }

    override fun startObserve() {
        val noticeId: Int = intent.getIntExtra("noticeId", DEFAULT_NOTICE_ID)
        // lifecycleScope cancels the request if the activity is destroyed first.
        lifecycleScope.request({
            ApiServices.getUserService().getNoticeDetail(NetConfig.commonParams().apply { put("id", noticeId) })
        },
            NoticeVideoCallback(this@NoticeVideoActivity, 1)
        )
    }
}
