/*
 * Fills each item_invert_record row from an InviteRecord, with the invitee's nickname and the
 * invite time as formatted by ImageLoader.formatTime.
 */
package com.movie.yqs.my.share

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.movie.yqs.R
import com.movie.yqs.net.entity.InviteRecord
import com.movie.yqs.util.ImageLoader

/**
 * 邀请记录列表适配器
 */
class InvertRecordAdapter : BaseQuickAdapter<InviteRecord, QuickViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_invert_record, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: InviteRecord?) {
        // For a null item nothing is set, so a reused row keeps whatever nickname and time it
        // showed before.
        item?.let { model ->
            // 设置昵称
            holder.setText(R.id.tv_nickname, model.invite_user_nickname)
            // 设置邀请时间
            val formattedTime = ImageLoader.formatTime(model.invite_time)

            holder.setText(R.id.tv_time, formattedTime)
        }
    }
}
