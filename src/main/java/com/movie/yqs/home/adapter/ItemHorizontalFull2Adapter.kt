/*
 * Binds videos into item_video_grid_horizontal through bindVideo with horizontal set to true.
 * horizontalurl is used when it is set, and verticalurl otherwise. Null items are skipped, and the
 * layout must hold every view that bindVideo looks up.
 */
package com.movie.yqs.home.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.movie.yqs.R
import com.movie.yqs.net.entity.VideoBean

/**
 * 大封面下方两列网格的横版封面。
 */
class ItemHorizontalFull2Adapter : BaseQuickAdapter<VideoBean, QuickViewHolder>() {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: VideoBean?) {
        item ?: return
        holder.bindVideo(item, true)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_video_grid_horizontal, parent)
    }
}
