package com.movie.yqs.search

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.movie.yqs.R
import com.movie.yqs.net.entity.VideoBean
import com.movie.yqs.util.ImageLoader

/**
 * One video row of a result list (search results, a star's videos): cover, title and remark.
 */
class SearchResultPageAdapter : BaseQuickAdapter<VideoBean, QuickViewHolder>() {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: VideoBean?) {
        item?.let {
            ImageLoader.loadImage(holder.getView(R.id.iv_cover), it.verticalurl, R.mipmap.placeholder)
            holder.setText(R.id.tv_title, it.title)
            holder.setText(R.id.tv_remark, it.remark)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_search_result_layout, parent)
    }
}
