/*
 * Publishes one loaded page of comments to the view model's LiveData. Type 0 fills commentList and
 * sets sendResult; any other type fills loadedCommentList and sets deleteResult. Both paths
 * flatten replies through expandReplies and set firstPageList to whether the page number equals
 * total_pages.
 */
package com.movie.yqs.video.detail

import com.movie.yqs.net.entity.CommentInfo
import com.movie.yqs.net.entity.CommentListBean

class CommentLoadHandler(viewModel: VideoCommentViewModel, type:Int) : (CommentListBean?) -> Unit{
    private var viewModel: VideoCommentViewModel?= null
    private var type:Int = -1

    /**
     * 评论列表加载成功处理
     */
    override fun invoke(p0: CommentListBean?) {
        if(type == 0) {
            val list = p0?.list ?:ArrayList<CommentInfo>()
            val expandedList = viewModel?.expandReplies(list)

            viewModel?.commentList?.value = expandedList

            viewModel?.sendResult?.value = true
            // With a null result, both sides are null, so b is true.
            val b = p0?.page == p0?.total_pages
            viewModel?.firstPageList?.value = b
        } else {
            val list = p0?.list ?:ArrayList<CommentInfo>()
            val expandedList = viewModel?.expandReplies(list)
            viewModel?.loadedCommentList?.value = expandedList


            viewModel?.deleteResult?.value = true
            val b = p0?.page == p0?.total_pages
            viewModel?.firstPageList?.value = b
        }
    }
    init {
        this.viewModel = viewModel
        this.type = type
    }
}
