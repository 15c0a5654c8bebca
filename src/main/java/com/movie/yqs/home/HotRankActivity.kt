/*
 * Lists hot-ranked videos using the home body request of HomeRecommendViewModel and opens the
 * player for a tapped video. init sets up the list, shows the loading state and starts the
 * request. bodyData then emits the body, and its hotvodlist is submitted to the adapter. Retry
 * repeats the same two steps.
 */
package com.movie.yqs.home

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import binding.DataBindingConfig
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.gyf.immersionbar.ImmersionBar
import com.movie.yqs.R
import com.movie.yqs.base.activity.BaseVDBActivity
import com.movie.yqs.databinding.ActivityHomeVideoListBinding
import com.movie.yqs.home.adapter.ItemHorizontalFullAdapter
import com.movie.yqs.video.detail.VideoPlayActivity

/**
 * 热播榜（"vodrank" 链接与推荐页入口）：首页数据里的热播视频（hotvodlist），点视频进入播放页。
 */
class HotRankActivity : BaseVDBActivity<HomeRecommendViewModel, ActivityHomeVideoListBinding>() {

    companion object {
        fun jumpTo(context: Context) {
            context.startActivity(Intent(context, HotRankActivity::class.java))
        }
    }

    private val videoAdapter by lazy { ItemHorizontalFullAdapter() }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_home_video_list)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).titleBar(mBinding.titleBar).init()
    }

    override fun init() {
        mBinding.tvTitle.setText(R.string.home_hot_rank)
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = videoAdapter
        // Debounced, so fast repeated taps do not open several players; a position with no item is
        // ignored.
        videoAdapter.setOnDebouncedItemClick { adapter, _, position ->
            adapter.getItem(position)?.let { VideoPlayActivity.startActivity(this, it.videoid) }
        }
        // Loading is shown before the request so that the view model's later showContent,
        // showEmpty or showError replaces it.
        showStateLoading()
        mViewModel.getHomeBody()
    }

    override fun onGloadingRetry() {
        showStateLoading()
        mViewModel.getHomeBody()
    }

    override fun startObserve() {
        mViewModel.bodyData.observe(this) { videoAdapter.submitList(it.hotvodlist) }
    }
}
