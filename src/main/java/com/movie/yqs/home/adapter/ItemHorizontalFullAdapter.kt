/*
 * Builds the list rows of the hot rank and subject pages from item_video_full. bindVideo fills the
 * cover, title, remark and score, preferring the horizontal cover, and the introduction then goes
 * into tv_intro. Null items are skipped.
 */
package com.movie.yqs.home.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.movie.yqs.R
import com.movie.yqs.net.entity.VideoBean

/**
 * 竖直列表的一行：横版封面在左，片名、备注、简介在右。
 */
class ItemHorizontalFullAdapter : BaseQuickAdapter<VideoBean, QuickViewHolder>() {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: VideoBean?) {
        item ?: return
        holder.bindVideo(item, true)
        holder.setText(R.id.tv_intro, item.introduction)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_video_full, parent)
    }
}
