package com.movie.yqs.search

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.movie.yqs.R
import com.movie.yqs.net.entity.VideoBean
import com.movie.yqs.util.ImageLoader

/**
 * 视频列表（搜索结果、明星作品）：封面、片名、备注和评分。
 */
class SearchResultPageAdapter : BaseQuickAdapter<VideoBean, QuickViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_search_video, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: VideoBean?) {
        item ?: return
        ImageLoader.loadImage(holder.getView<ImageView>(R.id.iv_cover), item.verticalurl, R.mipmap.placeholder, radius = 4)
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_remark, item.remark)
        holder.setText(R.id.tv_score, item.score)
    }
}
