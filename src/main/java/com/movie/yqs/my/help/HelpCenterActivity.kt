/*
 * Loads the help center questions when observation starts and shows them in a vertical list, with
 * no paging or refresh afterwards. The request runs here rather than in a view model, so the
 * generic BaseViewModel carries no state, and a failure is shown as a toast.
 */
package com.movie.yqs.my.help

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import binding.DataBindingConfig
import com.hjq.toast.Toaster
import com.movie.yqs.R
import com.movie.yqs.base.BaseViewModel
import com.movie.yqs.base.activity.BaseVDBActivity
import com.movie.yqs.databinding.ActivityHelpCenterBinding
import com.movie.yqs.net.ApiServices
import com.movie.yqs.net.NetConfig
import com.movie.yqs.util.launchRequest

/**
 * 帮助中心：常见问题列表。
 */
class HelpCenterActivity : BaseVDBActivity<BaseViewModel, ActivityHelpCenterBinding>() {

    companion object {
        fun jumpTo(context: Context) = context.startActivity(Intent(context, HelpCenterActivity::class.java))
    }

    val adapter = HelpCenterAdapter()

    override fun getDataBindingConfig() = DataBindingConfig(R.layout.activity_help_center)

    override fun init() {
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.rvHelp.layoutManager = LinearLayoutManager(this)
        mBinding.rvHelp.adapter = adapter
    }

    override fun startObserve() {
        // lifecycleScope ties the request to this activity, so it is cancelled if the activity is
        // destroyed before the response arrives.
        launchRequest(lifecycleScope, { ApiServices.getUserService().getHelpCenter(NetConfig.commonParams()) },
            { adapter.submitList(it?.list) }, { Toaster.show(it) })
    }
}
