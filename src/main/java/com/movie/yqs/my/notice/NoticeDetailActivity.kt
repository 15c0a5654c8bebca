/*
 * Shows one notice's detail, fetched by id as soon as init runs. jumpTo stores the id under the
 * noticeId extra, which init reads back. The response is handed to ViewClickListener, and the back
 * and action buttons each get their own NoticeDetailClickListener.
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
import com.movie.yqs.databinding.ActivityNoticeDetailBinding
import com.movie.yqs.find.ViewClickListener
import com.movie.yqs.net.ApiServices
import com.movie.yqs.net.NetConfig
import com.movie.yqs.net.entity.NotifyDetailBean
import com.movie.yqs.util.request

class NoticeDetailActivity : BaseVDBActivity<BaseViewModel, ActivityNoticeDetailBinding>() {

    /**
     * Nothing in this class assigns it, so it stays null unless it is set from outside.
     */
    var notifyDetail: NotifyDetailBean? = null

    companion object {
        fun jumpTo(context: Context, id: Int) {
            context.startActivity(Intent(context, NoticeDetailActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putInt("noticeId", id)
                })
            })
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.activity_notice_detail)

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(mBinding.titleBar)
            .init()
    }

    override fun init() {
        mBinding.btnBack.setOnClickListener(NoticeDetailClickListener(this, 1))
        // A missing extra yields 0, which is still sent as the id.
        val noticeId = intent.getIntExtra("noticeId", 0)
        // lifecycleScope ties the request to this activity, so the request is cancelled if the
        // activity is destroyed first.
        lifecycleScope.request({
            ApiServices.getUserService().getNoticeDetail(NetConfig.commonParams().apply { put("id", noticeId) })
        },
            ViewClickListener(this, 2))
    }

    override fun startObserve() {
        mBinding.itemVideo.btnAction.setOnClickListener(NoticeDetailClickListener(this, 0))
    }
}
