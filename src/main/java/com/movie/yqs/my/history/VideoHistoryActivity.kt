/*
 * Lists the watch history held by VideoHistoryViewModel and reloads it on every resume. Tapping an
 * entry opens VideoPlayActivity with that record's video id, episode id and stored play duration.
 */
package com.movie.yqs.my.history

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import binding.DataBindingConfig
import com.movie.yqs.R
import com.movie.yqs.base.activity.BaseVDBActivity
import com.movie.yqs.databinding.ActivityVideoHistoryBinding
import com.movie.yqs.video.detail.VideoPlayActivity

/**
 * 观看记录：点击从上次看到的位置继续播放。
 */
class VideoHistoryActivity : BaseVDBActivity<VideoHistoryViewModel, ActivityVideoHistoryBinding>() {

    companion object {
        fun jumpTo(context: Context) = context.startActivity(Intent(context, VideoHistoryActivity::class.java))
    }

    val adapter = HistoryWatchAdapter()

    override fun getDataBindingConfig() = DataBindingConfig(R.layout.activity_video_history)

    override fun init() {
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.rvHistory.layoutManager = LinearLayoutManager(this)
        mBinding.rvHistory.adapter = adapter
        adapter.setOnItemClickListener { adapter, _, position ->
            adapter.getItem(position)?.let {
                // The three values come straight from the tapped record; no lookup or check
                // happens before the player opens.
                VideoPlayActivity.startActivity(this, it.videoId, it.epId, it.videoPlayDuration)
            }
        }
    }

    // 播放后回到本页时记录已更新
    override fun onResume() {
        super.onResume()
        // loadHistory is a direct synchronous read with no coroutine or callback, so repeating it
        // on each resume costs no request.
        mViewModel.loadHistory()
    }

    override fun startObserve() {
        mViewModel.historyList.observe(this) { adapter.submitList(it) }
    }
}
