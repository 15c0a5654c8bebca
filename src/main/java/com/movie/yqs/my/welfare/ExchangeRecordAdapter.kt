/*
 * Binds one RecordBean per row: gift name, points spent and exchange_time, which is shown as
 * received without any formatting; a null item binds nothing.
 */
package com.movie.yqs.my.welfare

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.movie.yqs.R
import com.movie.yqs.net.entity.RecordBean

/**
 * 兑换记录：礼品、消耗积分、兑换时间
 */
class ExchangeRecordAdapter : BaseQuickAdapter<RecordBean, QuickViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_exchange_record, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: RecordBean?) {
        item ?: return
        holder.setText(R.id.tv_name, item.gift_name)
        // The minus sign is prepended here: points_used 300 shows "-300积分".
        holder.setText(R.id.tv_points, "-${item.points_used}积分")
        holder.setText(R.id.tv_time, item.exchange_time)
    }
}
