/*
 * Handles taps on child views in the comment list, with the constructor's type choosing the
 * action: 0 likes or unlikes, 1 expands or loads replies, 2 asks to confirm a delete, and any
 * other value collapses replies. Requests run through ImageLoader.launchRequest in the view
 * model's scope. Their results come back through CommentActionHandler, SubCommentLoadHandler or
 * DeleteCommentAction, which then update the adapter.
 */
package com.movie.yqs.video.detail

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.movie.yqs.my.UserManager
import com.movie.yqs.net.entity.CommentInfo
import com.movie.yqs.util.DensityUtil
import com.movie.yqs.util.ImageLoader
import androidx.lifecycle.viewModelScope
import com.hjq.toast.Toaster

class CommentItemClickListener(fragment: VideoCommentFragment, type:Int): BaseQuickAdapter.OnItemChildClickListener<CommentInfo> {
    private var fragment: VideoCommentFragment ?= null
    private var type: Int ?= 0

    override fun onItemClick(adapter: BaseQuickAdapter<CommentInfo, *>, view: View, position: Int) {
        val fragment = this.fragment as VideoCommentFragment
        if(type == 0) { //点赞
            val item = fragment.commentAdapter.getItem(position)
            if (item != null && item.id != 0) {
                if (UserManager.isLoggedIn()) {
                    // On success, CommentActionHandler type 2 flips the like state and count
                    // locally; on failure, the message is shown as a toast.
                    ImageLoader.launchRequest(fragment.mViewModel.viewModelScope, { fragment.mViewModel.clickZan(!item.is_praised, item.id) },
                        { CommentActionHandler(fragment, 2)(position) }, { Toaster.show(it) })
                } else {
                    // Guests get the login prompt through the shared play view model instead of a
                    // request.
                    fragment.playViewModel.showLogin.value = true
                }
            }
        } else if(type == 1) { //展开或加载子评论
            val item = fragment.commentAdapter.getItem(position)
            if (item != null) {
                // Collapsed replies that were already loaded are put back from subCommentList
                // without a request; in every other case the next page is fetched.
                if (!item.isExpand && item.loadCommentCount > 0) {
                    item.isExpand = true
                    fragment.commentAdapter.notifyItemChanged(position)
                    // Replies go in at the parent's index, which places them above the parent.
                    fragment.commentAdapter.addAll(position, item.subCommentList ?: ArrayList())
                } else {
                    // The loading flag is set and redrawn before the request starts, so the item
                    // can show its loading state meanwhile.
                    item.isLoading = true
                    fragment.commentAdapter.notifyItemChanged(position)
                    // The request asks for page subPage + 1. The handler receives this position so
                    // that the reply insert later targets this parent.
                    ImageLoader.launchRequest(fragment.mViewModel.viewModelScope,
                        { fragment.mViewModel.getSubCommentList(item.subPage + 1, item.id, null) },
                        SubCommentLoadHandler(position, item.id, fragment.mViewModel))
                }
            }
        } else if(type == 2) { //删除评论
            val item = fragment.commentAdapter.getItem(position)
            // Context is null once the fragment is detached, and then no dialog is shown.
            val context = fragment.context
            if (context != null) {
                DensityUtil.showConfirmDialog(
                    context,
                    "确定要删除这条评论吗？",
                    "暂不删除",
                    "删除",
                    false,
                    null,
                    DeleteCommentAction(item, fragment, position)
                )
            }
        } else { //收起子评论
            val item = fragment.commentAdapter.getItem(position)
            if (item != null) {
                item.isExpand = false
                fragment.commentAdapter.notifyItemChanged(position)
                val count = item.subCommentList?.size ?: 0
                // For example, a parent at position 5 with 3 replies removes positions 2 to 4, the
                // rows inserted above it.
                fragment.commentAdapter.removeAtRange(IntRange(position - count, position - 1))
            }
        }
    }

    init {
        this.fragment = fragment
        this.type = type
    }
}
