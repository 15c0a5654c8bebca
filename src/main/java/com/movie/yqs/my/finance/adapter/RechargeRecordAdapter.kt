/*
 * Binds an order row: product text, amount with a ¥ prefix, create_time passed through
 * ImageLoader.formatTime, and a label picked from status.
 */
package com.movie.yqs.my.finance.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.movie.yqs.R
import com.movie.yqs.net.entity.OrderBean
import com.movie.yqs.util.ImageLoader

/**
 * 充值记录：商品、金额、时间和订单状态
 */
class RechargeRecordAdapter : BaseQuickAdapter<OrderBean, QuickViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_recharge_record, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: OrderBean?) {
        item ?: return
        holder.setText(R.id.tv_title, item.product_info)
        holder.setText(R.id.tv_amount, "¥${item.amount}")
        holder.setText(R.id.tv_time, ImageLoader.formatTime(item.create_time))
        // Status 0, 1 and 2 each have their own label; every other value, negative or larger,
        // falls to the else branch, so status 5 shows "已失效".
        holder.setText(R.id.tv_status, when (item.status) {
            0 -> "待支付"
            1 -> "已支付"
            2 -> "已取消"
            else -> "已失效"
        })
    }
}
