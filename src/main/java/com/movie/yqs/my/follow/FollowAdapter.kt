/*
 * Binds a followed VideoBean to an item_follow row: title, remark text and the cover image loaded
 * through ImageLoader.loadImage from verticalurl. A null item binds nothing, and the adapter holds
 * no state beyond its list.
 */
package com.movie.yqs.my.follow

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.movie.yqs.R
import com.movie.yqs.net.entity.VideoBean
import com.movie.yqs.util.ImageLoader

/**
 * 追剧列表：封面、片名和更新状态。
 */
class FollowAdapter : BaseQuickAdapter<VideoBean, QuickViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        QuickViewHolder(R.layout.item_follow, parent)

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: VideoBean?) {
        item ?: return
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_remark, item.remark)
        ImageLoader.loadImage(holder.getView(R.id.iv_cover), item.verticalurl)
    }
}
