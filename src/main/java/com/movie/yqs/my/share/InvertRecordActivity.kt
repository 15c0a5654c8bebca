/*
 * Shows the invite record list. init wires the back button and gives the RecyclerView a vertical
 * LinearLayoutManager and an InvertRecordAdapter. It then requests page 1 through
 * ImageLoader.launchRequest in the view model's scope. The request block reads pageNum from
 * InvertRecordViewModel and sends the response to RecordListCallback with flag 1, the same flag
 * the view model's refresh listener uses; its load-more listener uses 0.
 */
package com.movie.yqs.my.share

import android.content.Context
import android.content.Intent
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import binding.DataBindingConfig
import com.gyf.immersionbar.ImmersionBar
import com.movie.yqs.R
import com.movie.yqs.base.activity.BaseVDBActivity
import com.movie.yqs.databinding.ActivityInvertRecordBinding
import com.movie.yqs.net.ApiServices
import com.movie.yqs.net.NetConfig
import com.movie.yqs.util.ImageLoader

class InvertRecordActivity : BaseVDBActivity<InvertRecordViewModel, ActivityInvertRecordBinding>() {
    companion object {
        fun jumpTo(context: Context) {
            context.startActivity(Intent(context, InvertRecordActivity::class.java))
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // 2 为布局中 ViewModel 绑定变量的 id
        return DataBindingConfig(R.layout.activity_invert_record, 2, mViewModel)
    }

    override fun init() {
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        // 初始化 RecyclerView
        val recyclerView = mBinding.recyclerView
        val layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.setLayoutManager(layoutManager)
        val adapter = InvertRecordAdapter()
        recyclerView.setAdapter(adapter)
        // 加载第一页数据
        val viewModel = mViewModel
        // This must be set before the launch: the block reads viewModel.pageNum when it runs
        // rather than capturing the value here, so page_num goes out as 1.
        viewModel.pageNum = 1
        ImageLoader.launchRequest(
            viewModel.viewModelScope,
            {
                val params = NetConfig.commonParams()
                params["page_num"] = viewModel.pageNum
                ApiServices.getService().getInviteRecordList(params)
            },
            RecordListCallback(viewModel, 1)
        )
    }

    override fun initImmersionBar() {
        // 单独定制沉浸式
        val bar = ImmersionBar.`with`(this)
        bar.titleBar(mBinding.titleBar)
        bar.init()
    }

    override fun startObserve() {
    }

}
