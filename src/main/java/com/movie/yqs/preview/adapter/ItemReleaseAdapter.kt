/*
 * Binds one video of a release date: cover, title, score and the reserve button's text, which
 * depends on the release and reservation states.
 */
package com.movie.yqs.preview.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.movie.yqs.R
import com.movie.yqs.net.entity.ReleaseVideo
import com.movie.yqs.util.ImageLoader

/**
 * 一个上映日期下的视频；按钮文字随上映和预约状态变化。
 */
class ItemReleaseAdapter : BaseQuickAdapter<ReleaseVideo, QuickViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_release_video, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: ReleaseVideo?) {
        item ?: return
        ImageLoader.loadImage(holder.getView<ImageView>(R.id.iv_cover), item.verticalurl, R.mipmap.placeholder, radius = 4)
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_score, item.score)
        holder.setText(
            R.id.tv_reserve, when {
                item.release_state == 1 -> R.string.release_play
                item.reservation_state == 0 -> R.string.release_reserve
                else -> R.string.release_reserved
            }
        )
    }
}
