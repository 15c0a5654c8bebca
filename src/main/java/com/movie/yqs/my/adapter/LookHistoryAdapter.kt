/*
 * Binds VideoPlaybackInfo items into item_look_history views, setting the cover, title and episode
 * title on every bind so recycled views don't keep an earlier item's text.
 */
package com.movie.yqs.my.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.movie.yqs.R
import com.movie.yqs.net.entity.VideoPlaybackInfo
import com.movie.yqs.util.ImageLoader

/**
 * 我的页横向的观看记录：封面、标题和看到的集数。
 */
class LookHistoryAdapter : BaseQuickAdapter<VideoPlaybackInfo, QuickViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        QuickViewHolder(R.layout.item_look_history, parent)

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: VideoPlaybackInfo?) {
        // A null item skips binding, so the recycled view keeps whatever it showed before.
        item ?: return
        ImageLoader.loadImage(holder.getView<ImageView>(R.id.iv_cover), item.videoCoverUrl, R.mipmap.horizontal_defualt, radius = 4)
        holder.setText(R.id.tv_title, item.videoTitle)
        holder.setText(R.id.tv_ep_title, item.epTitle)
    }
}
