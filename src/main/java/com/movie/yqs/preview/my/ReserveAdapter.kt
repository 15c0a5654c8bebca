/*
 * Binds one reserved video: cover, title and remark, with the cancel button shown only when the
 * adapter is built with cancelable true.
 */
package com.movie.yqs.preview.my

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.movie.yqs.R
import com.movie.yqs.net.entity.VideoBean
import com.movie.yqs.util.ImageLoader

/**
 * 预约的视频；即将上映的一页（cancelable）显示取消预约按钮。
 */
class ReserveAdapter(private val cancelable: Boolean) : BaseQuickAdapter<VideoBean, QuickViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_reserve_video, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: VideoBean?) {
        item ?: return
        ImageLoader.loadImage(holder.getView<ImageView>(R.id.iv_cover), item.verticalurl, R.mipmap.placeholder, radius = 4)
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_remark, item.remark)
        // setGone hides the view when given true, so cancelable false removes the button;
        // ReserveSoonFragment, which passes true, also attaches the tv_cancel click handler.
        holder.setGone(R.id.tv_cancel, !cancelable)
    }
}
