/*
 * Binds one ActivityData task row: name, description and an action label chosen by is_done. Taps
 * on tv_action are handled by WelfareSendFragment, not here, and the adapter keeps no selection.
 */
package com.movie.yqs.my.welfare

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.movie.yqs.R
import com.movie.yqs.net.entity.ActivityData

/**
 * 福利任务列表，tv_action 为“去完成 / 已完成”
 */
class WelfareAdapter : BaseQuickAdapter<ActivityData, QuickViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_welfare, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: ActivityData?) {
        item ?: return
        holder.setText(R.id.tv_name, item.activity_name)
        holder.setText(R.id.tv_desc, item.activity_desc)
        // is_done is read on every bind, so flipping it in place shows once the row is rebound.
        holder.setText(R.id.tv_action, if (item.is_done) "已完成" else "去完成")
    }
}
