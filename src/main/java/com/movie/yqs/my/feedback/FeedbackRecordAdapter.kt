/*
 * Binds FeedbackRecord items into item_feedback_record rows with title, content, formatted time
 * and an optional reply line.
 */
package com.movie.yqs.my.feedback

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.movie.yqs.R
import com.movie.yqs.net.entity.FeedbackRecord
import com.movie.yqs.util.ImageLoader

/**
 * 反馈记录：标题、内容、时间，有回复时显示回复。
 */
class FeedbackRecordAdapter : BaseQuickAdapter<FeedbackRecord, QuickViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        QuickViewHolder(R.layout.item_feedback_record, parent)

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: FeedbackRecord?) {
        item ?: return
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_content, item.content)
        holder.setText(R.id.tv_time, ImageLoader.formatTime(item.created_at))
        // The text is set even without a reply; a null or empty reply is hidden by the next line,
        // so the prefix alone is never seen.
        holder.setText(R.id.tv_reply, "回复：" + item.reply)
        // Visibility is reset on every bind, so recycled rows don't keep an earlier record's
        // reply.
        holder.getView<View>(R.id.tv_reply).visibility = if (item.reply.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
