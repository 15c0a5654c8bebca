/*
 * Shows the system-notice layout and nothing else: no extras, view model calls or listeners.
 */
package com.movie.yqs.my.notice

import android.content.Context
import android.content.Intent
import binding.DataBindingConfig
import com.movie.yqs.R
import com.movie.yqs.base.BaseViewModel
import com.movie.yqs.base.activity.BaseVDBActivity
import com.movie.yqs.databinding.ActivitySystemNoticeBinding

class SystemNoticeActivity : BaseVDBActivity<BaseViewModel, ActivitySystemNoticeBinding>() {
    companion object {
        fun jumpTo(context: Context) =
            context.startActivity(Intent(context, SystemNoticeActivity::class.java))
    }

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.activity_system_notice)

    /**
     * Both hooks are empty, so everything on screen comes from activity_system_notice.
     */
    override fun init() {
    }

    override fun startObserve() {
    }
}
