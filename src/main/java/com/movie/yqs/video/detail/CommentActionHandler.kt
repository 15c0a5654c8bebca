/*
 * Dispatches one of four list updates on a VideoCommentFragment, chosen by the constructor's type.
 * Type 0 inserts loaded replies at the index held in mViewModel.totalPages. Type 1 opens the
 * comment dialog when the comment bar is tapped. Type 2 toggles a like and its count, and any
 * other type deletes a comment. The argument is cast differently for each type, so a mismatched
 * argument throws ClassCastException.
 */
package com.movie.yqs.video.detail

import android.view.View
import com.movie.yqs.net.entity.CommentInfo

class CommentActionHandler(fragment: VideoCommentFragment, type:Int) : (Any?) -> Any {
    var fragment: VideoCommentFragment ?= null
    var type:Int = -1

    override fun invoke(p0: Any?): Any {
        val fragment = this.fragment as VideoCommentFragment
        if(type == 0) { //获取子评论列表回调
            val list = p0 as ArrayList<CommentInfo>
            val adapter = fragment.commentAdapter
            // totalPages holds the parent comment's adapter position here, stored by
            // SubCommentLoadHandler just before it publishes the reply list.
            val item = adapter.getItem(fragment.mViewModel.totalPages)
            item?.loadSubSuccess(list)
            adapter.notifyItemChanged(fragment.mViewModel.totalPages)
            // Inserting at the parent's own index places the replies above it, and the collapse
            // branch of CommentItemClickListener relies on that layout when it removes position -
            // count through position - 1.
            adapter.addAll(fragment.mViewModel.totalPages, list)
        } else if(type == 1) { //点击评论
            val view = p0 as View
            if (view.id == fragment.mBinding.tvComment.id) {
                fragment.showCommentDialog(null, null)
            }
        } else if(type == 2) { //点赞评论的回调
            val position = p0 as Int
            val adapter = fragment.commentAdapter
            val item = adapter.getItem(position)
            if (item != null) {
                if (item.is_praised) {
                    // zan_count is kept as a string, so for example "5" becomes "4" when unliking;
                    // a non-numeric value throws NumberFormatException.
                    item.zan_count = (Integer.parseInt(item.zan_count) - 1).toString()
                    item.is_praised = false
                } else {
                    item.zan_count = (Integer.parseInt(item.zan_count) + 1).toString()
                    item.is_praised = true
                }
                // The position is also passed as the change payload.
                adapter.notifyItemChanged(position, position)
            }
        } else { //删除评论的回调
            val position = p0 as Int
            val adapter = fragment.commentAdapter
            val item = adapter.getItem(position)
            if (item != null) {
                // An item type of 0 marks a top-level comment.
                if (item.itemType == 0) {
                    // 删除主评论时一并移除它的子评论
                    val list = adapter.items as ArrayList<CommentInfo>
                    val filter = VideoDetailClickHandler(item, 1)
                    list.removeIf { filter(it) as Boolean }
                    // A full refresh is used because removeIf can drop items that are not next to
                    // each other.
                    adapter.notifyDataSetChanged()
                } else {
                    adapter.removeAt(position)
                }
            }
        }
        return Unit
    }

    init {
        this.fragment = fragment
        this.type = type
    }
}
