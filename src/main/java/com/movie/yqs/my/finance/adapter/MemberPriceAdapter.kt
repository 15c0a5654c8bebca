/*
 * Shows each price plan as a card with its title, handlerRealMoney as the main price and
 * handlerMoney on the second line, both prefixed with ¥; the card at selectedPosition is drawn
 * selected.
 */
package com.movie.yqs.my.finance.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.movie.yqs.R
import com.movie.yqs.net.entity.PriceConfigBean

/**
 * 会员价格套餐，selectedPosition 为选中的套餐
 */
class MemberPriceAdapter : BaseQuickAdapter<PriceConfigBean, QuickViewHolder>() {

    /**
     * Starts at 0 so the first plan is selected; changing it needs notifyItemChanged on the old
     * and new positions before the cards redraw.
     */
    var selectedPosition = 0

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_member_price, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: PriceConfigBean?) {
        item ?: return
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_price, "¥${item.handlerRealMoney}")
        holder.setText(R.id.tv_sub, "¥${item.handlerMoney}")
        holder.itemView.isSelected = position == selectedPosition
    }
}
