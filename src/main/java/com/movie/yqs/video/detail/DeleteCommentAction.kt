package com.movie.yqs.video.detail

import androidx.lifecycle.viewModelScope
import com.hjq.toast.Toaster
import com.movie.yqs.net.entity.CommentInfo
import com.movie.yqs.util.ImageLoader

/**
 * 删除确认框的“删除”：删掉这条评论，成功后由 CommentActionHandler(fragment, 3) 从列表移除。
 */
class DeleteCommentAction(
    private val item: CommentInfo?,
    private val fragment: VideoCommentFragment,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        val comment = item ?: return
        ImageLoader.launchRequest(
            fragment.mViewModel.viewModelScope,
            { fragment.mViewModel.deleteMsg(comment.id) },
            { CommentActionHandler(fragment, 3)(position) },
            { Toaster.show(it) }
        )
    }
}
