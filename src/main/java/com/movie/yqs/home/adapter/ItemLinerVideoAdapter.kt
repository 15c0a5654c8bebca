/*
 * Binds vertical posters into item_video_vertical with bindVideo, which uses verticalurl, then
 * sets the tv_rank badge.
 */
package com.movie.yqs.home.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.movie.yqs.R
import com.movie.yqs.net.entity.VideoBean

/**
 * 横向滑动的竖版海报；热门专题（isHot）在海报上显示名次。
 */
class ItemLinerVideoAdapter(private val isHot: Boolean) : BaseQuickAdapter<VideoBean, QuickViewHolder>() {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: VideoBean?) {
        item ?: return
        holder.bindVideo(item, false)
        holder.getView<TextView>(R.id.tv_rank).apply {
            // The rank is the 1-based adapter position, so position 0 shows "1". The text is set
            // even when isHot is false; the badge is only hidden then.
            text = (position + 1).toString()
            visibility = if (isHot) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_video_vertical, parent)
    }
}
