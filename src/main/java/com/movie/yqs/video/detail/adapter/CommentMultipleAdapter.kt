/*
 * Draws comments, replies and expand rows from one flat list and picks each layout from the item's
 * itemType. Comments and replies share one listener and differ only in the nickname text and the
 * left indent.
 */
package com.movie.yqs.video.detail.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.movie.yqs.R
import com.movie.yqs.my.UserManager
import com.movie.yqs.net.entity.CommentInfo
import com.movie.yqs.util.ImageLoader

/**
 * 评论列表：itemType 0 为评论，1 为展开的回复，2 为评论下“展开回复/收起”一行。
 */
class CommentMultipleAdapter : BaseMultiItemAdapter<CommentInfo>() {

    private val commentListener = object : OnMultiItemAdapterListener<CommentInfo, QuickViewHolder> {
        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int) =
            QuickViewHolder(R.layout.item_video_comment, parent)

        override fun onBind(holder: QuickViewHolder, position: Int, item: CommentInfo?) {
            item ?: return
            // A reply whose reply_user has a nickname shows "author ▸ target"; top-level comments,
            // and replies without a target nickname, show only the author.
            holder.setText(R.id.tv_nickname, if (item.itemType == 1 && item.reply_user.nickname.isNotEmpty())
                "${item.user.nickname} ▸ ${item.reply_user.nickname}" else item.user.nickname)
            holder.setText(R.id.tv_content, item.content)
            holder.setText(R.id.tv_time, ImageLoader.formatTime(item.created_at))
            holder.setText(R.id.tv_zan_count, item.zan_count)
            holder.getView<View>(R.id.ll_zan).isSelected = item.is_praised
            // The delete button is shown only on items whose user_id matches the signed-in user's
            // id.
            holder.setGone(R.id.ll_delete, item.user.user_id != UserManager.getUserId())
            // The 96 is raw pixels, not dp.
            holder.itemView.setPadding(if (item.itemType == 1) 96 else 0, 0, 0, 0)
        }
    }

    private val buttonListener = object : OnMultiItemAdapterListener<CommentInfo, QuickViewHolder> {
        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int) =
            QuickViewHolder(R.layout.item_video_comment_more, parent)

        override fun onBind(holder: QuickViewHolder, position: Int, item: CommentInfo?) {
            item ?: return
            // The number of replies not yet loaded; for example, reply_count 12 with
            // loadCommentCount 5 leaves 7.
            val left = item.reply_count - item.loadCommentCount
            holder.setText(R.id.tv_more, if (item.isLoading) "加载中…" else if (item.isExpand) "展开更多回复" else "展开${item.reply_count}条回复")
            // Hidden only once expanded with nothing left, for example 12 of 12 loaded; while
            // collapsed it always shows.
            holder.setGone(R.id.ll_more, item.isExpand && left <= 0)
            // The collapse control exists only while the item is expanded.
            holder.setGone(R.id.ll_shouqi, !item.isExpand)
        }
    }

    /**
     * An itemType outside 0 to 2 has no listener registered.
     */
    init {
        addItemType(0, commentListener)
            .addItemType(1, commentListener)
            .addItemType(2, buttonListener)
            .onItemViewType { position, list -> list[position].itemType }
    }
}
