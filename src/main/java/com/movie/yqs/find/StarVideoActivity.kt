/*
 * Shows the paged videos of one star. toJump packs the star's name and id into the intent, and
 * init reads them back, titles the screen and stores the id in StarVideoViewModel before fetching
 * page 1 itself. The refresh and load-more listeners on the view model then reuse that personId
 * and pageNum. Observers replace the list and end the refresh on a full result, or append and end
 * the load-more on a further page. Tapping a row opens VideoPlayActivity with that row's videoid.
 */
package com.movie.yqs.find

import android.content.Context
import android.content.Intent
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import binding.DataBindingConfig
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.gyf.immersionbar.ImmersionBar
import com.movie.yqs.R
import com.movie.yqs.base.activity.BaseVDBActivity
import com.movie.yqs.databinding.ActivityStarVideoBinding
import com.movie.yqs.net.ApiServices
import com.movie.yqs.net.NetConfig
import com.movie.yqs.search.SearchResultPageAdapter
import com.movie.yqs.util.ImageLoader
import com.movie.yqs.video.detail.VideoPlayActivity

class StarVideoActivity : BaseVDBActivity<StarVideoViewModel, ActivityStarVideoBinding>() {

    companion object {
        /**
         * The extra keys must match the ones init reads back, or the screen gets an empty title
         * and a fallback id.
         */
        fun toJump(context: Context, starName: String, starId: Int) {
            val intent = Intent(context, StarVideoActivity::class.java)
            intent.putExtra("starName", starName)
            intent.putExtra("starId", starId)
            context.startActivity(intent)
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_star_video, 2, mViewModel)
    }

    /**
     * ImmersionBar's titleBar lets mBinding.titleBar sit clear of the status bar.
     */
    override fun initImmersionBar() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.titleBar(mBinding.titleBar)
        immersionBar.init()
    }

    private val adapter by lazy { SearchResultPageAdapter() }

    override fun init() {
        val starName = intent.extras?.getString("starName") ?: ""
        // The -1 fallback applies only when there are no extras at all. If extras exist but lack
        // "starId", Bundle.getInt returns 0.
        val starId = intent.extras?.getInt("starId") ?: -1
        mBinding.tvTitle.text = starName
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@StarVideoActivity.adapter
            this@StarVideoActivity.adapter.setOnDebouncedItemClick { vbAdapter, childView, pos: Int ->
                VideoPlayActivity.startActivity(
                    mBinding.recyclerView.context,
                    vbAdapter.items[pos].videoid
                )
            }
        }
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        // Must be set before the request below, because the lambda and the view model's listeners
        // read personId when they run.
        mViewModel.personId = starId
        // Page 1 with callback mode 1 matches what the view model's refresh listener sends, so the
        // first load behaves like a refresh.
        mViewModel.pageNum = 1
        ImageLoader.launchRequest(mViewModel.viewModelScope,//可绑定生命周期
            {
                val params = NetConfig.commonParams()
                params["page_num"] = mViewModel.pageNum
                params["person_id"] = mViewModel.personId
                ApiServices.getHomePageService().getStarVideos(params)
            },
            StarVideoCallback(mViewModel, 1)
        )
    }

    override fun startObserve() {
        mViewModel.videoListLiveData.observe(this) {
            // finishRefresh runs on every full-list delivery, including the first load, which ends
            // any refresh still in progress.
            adapter.submitList(it.video_list)
            mBinding.refreshLayout.finishRefresh()
        }
        mViewModel.loadMoreLiveData.observe(this) {
            // Appends the page and ends load-more. noMoreDataLiveData alone decides whether more
            // pages are offered.
            adapter.addAll(it.video_list)
            mBinding.refreshLayout.finishLoadMore()
        }
        mViewModel.noMoreDataLiveData.observe(this) { mBinding.refreshLayout.setNoMoreData(it) }
    }

}
