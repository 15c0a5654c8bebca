/*
 * Binds videos into item_video_horizontal through bindVideo with horizontal set to true. The cover
 * falls back to verticalurl when horizontalurl is empty, and null items are skipped without
 * binding.
 */
package com.movie.yqs.home.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.movie.yqs.R
import com.movie.yqs.net.entity.VideoBean

/**
 * 横向滑动的横版封面。
 */
class ItemHorizontalVideoAdapter : BaseQuickAdapter<VideoBean, QuickViewHolder>() {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: VideoBean?) {
        item ?: return
        holder.bindVideo(item, true)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_video_horizontal, parent)
    }
}
