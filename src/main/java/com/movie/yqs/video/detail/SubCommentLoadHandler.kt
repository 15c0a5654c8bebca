/*
 * Takes a page of replies for one parent comment, marks each as a reply (itemType 1) carrying the
 * parent's id, and posts them to subCommentList. The parent's position goes into totalPages first,
 * and CommentActionHandler type 0 reads it as the insert index.
 */
package com.movie.yqs.video.detail

import com.movie.yqs.net.entity.CommentInfo
import com.movie.yqs.net.entity.CommentListBean

class SubCommentLoadHandler(position: Int, parentId: Int, viewModel: VideoCommentViewModel) : (CommentListBean?) -> Unit {
    private var position = -1
    private var parentId = -1
    private var viewModel: VideoCommentViewModel ?= null
    override fun invoke(result: CommentListBean?) {
        // This is set before posting because the observer reads it as soon as the value changes.
        viewModel?.totalPages = position
        var subCommentList: ArrayList<CommentInfo> ?= null
        val list = result?.list
        if(list == null){
            subCommentList = null
        } else {
            subCommentList = ArrayList()
            for(bean in list){
                bean.itemType = 1
                bean.parentId = parentId
                subCommentList.add(bean)
            }
        }
        // A null result list is posted as an empty list.
        viewModel?.subCommentList?.value = subCommentList ?: ArrayList()
    }

    init {
        this.position = position
        this.parentId = parentId
        this.viewModel = viewModel
    }

}
