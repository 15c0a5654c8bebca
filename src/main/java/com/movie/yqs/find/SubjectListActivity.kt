/*
 * Shows the subjects of one column as a paged list. toJump passes the column id as an intent
 * extra, init stores it on the view model and requests page 1, and startObserve feeds each
 * SubjectListBean into the adapter. The same observer ends both the refresh and load-more
 * animations and sets the no-more-data flag from the page counters. Tapping an item opens
 * SubVideoActivity for that subject, and the header buttons either close the screen, switching to
 * the find tab first, or start a search through ViewClickListener.
 */
package com.movie.yqs.find

import com.chad.library.adapter4.util.setOnDebouncedItemClick
import android.content.Context
import android.content.Intent
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import binding.DataBindingConfig
import com.gyf.immersionbar.ImmersionBar
import com.movie.yqs.R
import com.movie.yqs.base.activity.BaseVDBActivity
import com.movie.yqs.databinding.ActivitySubjectListBinding
import com.movie.yqs.find.adapter.SubjectListAdapter
import com.movie.yqs.net.ApiServices
import com.movie.yqs.net.NetConfig
import com.movie.yqs.home.SubVideoActivity
import event.SwitchTabEvent
import org.greenrobot.eventbus.EventBus
import com.movie.yqs.util.DensityUtil
import com.movie.yqs.util.ImageLoader

class SubjectListActivity : BaseVDBActivity<SubjectListViewModel, ActivitySubjectListBinding>() {

    companion object {
        fun toJump(context: Context, columnId: Int) {
            val intent = Intent(context, SubjectListActivity::class.java)
            intent.putExtra("columnId", columnId)
            context.startActivity(intent)
        }
    }

    private val adapter: SubjectListAdapter by lazy { SubjectListAdapter() }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_subject_list, 2, mViewModel)
    }

    override fun startObserve() {
        mViewModel.subjectList.observe(this) {
            // A first page replaces the list and later pages append to it, e.g. page_num 1 calls
            // submitList and page_num 3 calls addAll.
            if (it.page_num <= 1) adapter.submitList(it.list) else adapter.addAll(it.list)
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            // With page_num 3 and total_pages 3 the footer reports no more data, while page 2 of 3
            // keeps load-more enabled.
            mBinding.refreshLayout.setNoMoreData(it.page_num >= it.total_pages)
        }
    }

    override fun init() {
        // Falls back to -1 only when there are no extras at all; getInt returns 0 when the extras
        // exist but lack the key.
        val columnId = intent.extras?.getInt("columnId") ?: -1
        mViewModel.apply {
            this.columnId = columnId
            pageNum = 1
            // The first load uses callback tag 1, the same one as pull-to-refresh, and passes no
            // fourth argument.
            ImageLoader.launchRequest(viewModelScope, {
                val map = NetConfig.commonParams()
                map["column_id"] = this@apply.columnId
                map["page_num"] = pageNum
                ApiServices.getHomePageService().getSubjectList(map)
            }, SubjectListViewModelCallback(mViewModel, 1))
        }

        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SubjectListActivity.adapter
        }

        adapter.setOnDebouncedItemClick { quickAdapter, v, i ->
            val data = quickAdapter.getItem(i)
            // getItem returns a nullable value, so a tap is ignored when no item is found at that
            // position.
            if (data != null) {
                SubVideoActivity.jumpTo(v.context, data.subjectid)
            }

        }

        // Only two views are listened to, so any view other than the back button opens the column
        // list (the find tab's first page).
        DensityUtil.setOnClickListeners(
            arrayOf(mBinding.ivBack, mBinding.btnGotoSubjectColumn)
        ) { v ->
            if (v.id != R.id.iv_back) EventBus.getDefault().post(SwitchTabEvent("find"))
            // Both buttons close this screen, including after the tab-switch event has been
            // posted.
            finish()
        }
        DensityUtil.setOnClickListeners(arrayOf(mBinding.ivSearch), ViewClickListener(this, 1))
    }

    override fun initImmersionBar() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.titleBar(mBinding.emptyView)
        immersionBar.init()
    }

}
