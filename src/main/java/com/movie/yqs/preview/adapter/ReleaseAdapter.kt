/*
 * Binds one row per release date: the date text and a nested list of that date's videos. Each bind
 * builds a fresh ItemReleaseAdapter, gives it the row's item_list and routes its reserve-button
 * taps to ReleaseItemClickListener, which also gets this adapter and the row position.
 */
package com.movie.yqs.preview.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.release.ReleaseItemClickListener
import app.release.ReleasePosition
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.movie.yqs.R
import com.movie.yqs.net.entity.ReleaseItem

/**
 * 上映表：每行一个上映日期，行内用 ItemReleaseAdapter 列出当天的视频。
 */
class ReleaseAdapter : BaseQuickAdapter<ReleaseItem, QuickViewHolder>() {

    /**
     * Set by OtherReleaseFragment, which forwards reserve and cancel to its view model.
     */
    var videoReserveListener: VideoReserveListener? = null

    interface VideoReserveListener {
        fun reserve(videoId: Int, releasePosition: ReleasePosition)
        fun cancelReserve(videoId: Int, releasePosition: ReleasePosition)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_release, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: ReleaseItem?) {
        item ?: return
        holder.setText(R.id.tv_release_time, item.release_time)
        // A new inner adapter on every bind means notifyItemChanged on this row rebuilds all its
        // button texts from the current item_list.
        val itemAdapter = ItemReleaseAdapter()
        // 预约按钮：已上映的去播放，其余预约或取消预约
        itemAdapter.addOnItemChildClickListener(R.id.tv_reserve, ReleaseItemClickListener(itemAdapter, this, position))
        val recyclerView = holder.getView<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = itemAdapter
        itemAdapter.submitList(item.item_list)
    }
}
