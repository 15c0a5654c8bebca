/*
 * Lists pay channels by name and marks one row by setting the item view's selected state, which
 * the row layout can style through state selectors.
 */
package com.movie.yqs.my.finance.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.movie.yqs.R
import com.movie.yqs.net.entity.ChannelPay

/**
 * 支付渠道列表，selectedPosition 为选中的渠道
 */
class ChannelAdapter : BaseQuickAdapter<ChannelPay, QuickViewHolder>() {

    /**
     * First row by default; the adapter never refreshes on its own, so changing this needs
     * notifyItemChanged on both the old and the new row.
     */
    var selectedPosition = 0

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_channel_pay, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: ChannelPay?) {
        item ?: return
        holder.setText(R.id.tv_name, item.name)
        holder.itemView.isSelected = position == selectedPosition
    }
}
