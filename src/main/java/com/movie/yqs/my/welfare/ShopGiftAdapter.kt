/*
 * Binds a GiftBean cell with its name and points cost, so 100 shows "100积分", and marks the cell at
 * selectedPosition as selected.
 */
package com.movie.yqs.my.welfare

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.movie.yqs.R
import com.movie.yqs.net.entity.GiftBean

/**
 * 积分商城的礼品，selectedPosition 为选中的礼品
 */
class ShopGiftAdapter : BaseQuickAdapter<GiftBean, QuickViewHolder>() {

    /**
     * Defaults to the first gift; ShopFragment updates it on tap and notifies the old and new
     * cells itself.
     */
    var selectedPosition = 0

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_shop_gift, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: GiftBean?) {
        item ?: return
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_points, "${item.points}积分")
        holder.itemView.isSelected = position == selectedPosition
    }
}
