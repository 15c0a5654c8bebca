/*
 * Binds one VideoPlaybackInfo to an item_history_watch row: video title, episode title, a progress
 * line and the cover loaded from videoCoverUrl.
 */
package com.movie.yqs.my.history

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.movie.yqs.R
import com.movie.yqs.net.entity.VideoPlaybackInfo
import com.movie.yqs.util.ImageLoader

/**
 * 观看记录列表：封面、片名、看到的剧集和进度。
 */
class HistoryWatchAdapter : BaseQuickAdapter<VideoPlaybackInfo, QuickViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        QuickViewHolder(R.layout.item_history_watch, parent)

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: VideoPlaybackInfo?) {
        item ?: return
        holder.setText(R.id.tv_title, item.videoTitle)
        holder.setText(R.id.tv_episode, item.epTitle)
        // progress is printed as given followed by a percent sign, so 42 shows "观看至42%"; it is not
        // rounded or clamped here.
        holder.setText(R.id.tv_progress, "观看至${item.progress}%")
        ImageLoader.loadImage(holder.getView(R.id.iv_cover), item.videoCoverUrl)
    }
}
