/*
 * Lists the videos of one subject. The subject id travels in the "subjectId" extra and is copied
 * into SubVideoViewModel; the request then fills subjectData. The subject's name becomes the
 * title, and its video_list feeds the adapter. Tapping a row opens the player with that video's
 * id, and retry reruns the request with the stored id.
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
 * 专题页（"topic?id=" 链接与首页专题标题栏）：专题名与其全部视频，点视频进入播放页。
 */
class SubVideoActivity : BaseVDBActivity<SubVideoViewModel, ActivityHomeVideoListBinding>() {

    companion object {
        fun jumpTo(context: Context, subjectId: Int) {
            context.startActivity(Intent(context, SubVideoActivity::class.java).putExtra("subjectId", subjectId))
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
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = videoAdapter
        videoAdapter.setOnDebouncedItemClick { adapter, _, position ->
            adapter.getItem(position)?.let { VideoPlayActivity.startActivity(this, it.videoid) }
        }
        // A missing extra gives 0. The id must be set before getSubjectVideos, which reads it when
        // building the request.
        mViewModel.subjectId = intent.getIntExtra("subjectId", 0)
        showStateLoading()
        mViewModel.getSubjectVideos()
    }

    override fun onGloadingRetry() {
        showStateLoading()
        mViewModel.getSubjectVideos()
    }

    override fun startObserve() {
        // Only subjects with at least one video reach this observer, because the view model shows
        // the empty state for a null subject or an empty list.
        mViewModel.subjectData.observe(this) {
            mBinding.tvTitle.text = it.name
            videoAdapter.submitList(it.video_list)
        }
    }
}
