/*
 * Shows the user's followed videos in a vertical list fed by FollowViewModel.items, and tapping a
 * row opens VideoPlayActivity for that video's videoid. The first page is requested again on every
 * resume, and toastMessage posted by the view model is shown as a toast.
 */
package com.movie.yqs.my.follow

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import binding.DataBindingConfig
import com.hjq.toast.Toaster
import com.movie.yqs.R
import com.movie.yqs.base.activity.BaseVDBActivity
import com.movie.yqs.databinding.ActivityFollowBinding
import com.movie.yqs.video.detail.VideoPlayActivity

/**
 * 我的追剧（关注的视频），点击播放。
 */
class FollowActivity : BaseVDBActivity<FollowViewModel, ActivityFollowBinding>() {

    companion object {
        fun jumpTo(context: Context) = context.startActivity(Intent(context, FollowActivity::class.java))
    }

    val adapter = FollowAdapter()

    override fun getDataBindingConfig() = DataBindingConfig(R.layout.activity_follow, 2, mViewModel)

    override fun init() {
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.rvFollow.layoutManager = LinearLayoutManager(this)
        mBinding.rvFollow.adapter = adapter
        // getItem gives null for a position outside the list, and the tap then opens nothing.
        adapter.setOnItemClickListener { adapter, _, position ->
            adapter.getItem(position)?.let { VideoPlayActivity.startActivity(this, it.videoid) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Asking for page 1 on each resume lets the list reflect follow changes made while this
        // screen was in the background.
        mViewModel.loadPage(1)
    }

    override fun startObserve() {
        mViewModel.items.observe(this) { adapter.submitList(it) }
        mViewModel.toastMessage.observe(this) { Toaster.show(it) }
    }
}
