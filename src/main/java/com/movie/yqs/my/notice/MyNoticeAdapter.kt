/*
 * Binds notice entries to rows of item_my_notice, filling in the title, the content and a
 * formatted creation time.
 */
package com.movie.yqs.my.notice

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.movie.yqs.R
import com.movie.yqs.net.entity.NotifyBean
import com.movie.yqs.util.formatTime

class MyNoticeAdapter : BaseQuickAdapter<NotifyBean, QuickViewHolder>() {

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: NotifyBean?
    ) {
        // A null item leaves the row's views as they are instead of clearing them.
        item?.let {
            holder.apply {
                setText(R.id.tv_type_title, it.title)
                setText(R.id.tv_notice_content, it.content)
                setText(R.id.tv_create_time, it.created_at.formatTime())
            }
        }
    }

    /**
     * viewType is ignored, so every row uses the same layout.
     */
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder =
        QuickViewHolder(R.layout.item_my_notice, parent)
}
