/*
 * Holds one comment, its author and the user it replies to, plus client-side state for paging and
 * expanding the replies loaded beneath it.
 */
package com.movie.yqs.net.entity

data class CommentInfo(
    var id: Int,
    var content: String,
    var created_at: Long,
    var zan_count: String,
    var reply_count: Int,
    var is_reply: Boolean,
    var is_praised: Boolean,
    var user: CommentUserInfo,
    var reply_user: CommentUserInfo
) {

    var isLoading = false
    var itemType = 0
    var isExpand = false
    var subCommentList: ArrayList<CommentInfo>? = null
    var subPage = 0
    var totalPage = 0
    var parentId = 0
    var loadCommentCount = 0


    constructor() : this(0, "", 0L, "0", 0, false, false, CommentUserInfo(0, "", ""), CommentUserInfo(0, "", ""))


    /**
     * Appends a page of replies; the first page becomes the list itself and later pages are added
     * after it.
     */
    fun loadSubSuccess(subComment: ArrayList<CommentInfo>) {
        isLoading = false
        isExpand = true
        subPage++
        if (subCommentList == null) {
            this.subCommentList = subComment
        } else {
            subCommentList?.addAll(subComment)
        }
        // Counts all replies held so far, e.g. 10 then 5 more gives 15.
        loadCommentCount = subCommentList?.size ?: 0
    }

}
