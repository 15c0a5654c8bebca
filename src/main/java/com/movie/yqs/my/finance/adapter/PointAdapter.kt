/*
 * Reuses the member price card layout for points tiers: label as the title, the required points in
 * the price slot, and the card at selectedPosition marked selected.
 */
package com.movie.yqs.my.finance.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.movie.yqs.R
import com.movie.yqs.net.entity.PointsConfigBean

/**
 * 积分兑换会员的档位（extend 为所需积分），selectedPosition 为选中的档位
 */
class PointAdapter : BaseQuickAdapter<PointsConfigBean, QuickViewHolder>() {

    var selectedPosition = 0

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_member_price, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: PointsConfigBean?) {
        item ?: return
        holder.setText(R.id.tv_title, item.label)
        // extend 500 shows "500积分".
        holder.setText(R.id.tv_price, "${item.extend}积分")
        // The shared layout's second line is cleared on every bind of a real item, so a recycled
        // card does not keep a price there.
        holder.setText(R.id.tv_sub, "")
        holder.itemView.isSelected = position == selectedPosition
    }
}
