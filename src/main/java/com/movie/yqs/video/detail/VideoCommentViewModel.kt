/*
 * Loads and changes the comments of one video. The suspend methods build a query from
 * NetConfig.commonParams plus the current user id and call the video detail service to praise,
 * unpraise, delete or send a comment, or to fetch replies. The refresh and load-more listeners
 * request a page through ImageLoader.launchRequest and pass the result to CommentLoadHandler,
 * which writes the page counters and posts the list to LiveData. videoId must be set before any
 * request, since getCommentList and sendMsg both read it.
 */
package com.movie.yqs.video.detail

import androidx.lifecycle.viewModelScope
import com.movie.yqs.ResultMessageHandler
import com.movie.yqs.base.BaseViewModel
import com.movie.yqs.base.SafeMutableLiveData
import com.movie.yqs.my.UserManager
import com.movie.yqs.net.ApiServices
import com.movie.yqs.net.NetConfig
import com.movie.yqs.net.bean.BaseModel
import com.movie.yqs.net.entity.CommentInfo
import com.movie.yqs.net.entity.CommentListBean
import com.movie.yqs.util.ImageLoader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * Holds the comment state of a video's detail page and the paging listeners of its comment list.
 */
class VideoCommentViewModel : BaseViewModel() {

    /**
     * Both counters are overwritten from each successful response. pageNumber is also set to 1 by
     * refresh, raised by load-more and lowered again when load-more fails.
     */
    var totalPages = 0
    var pageNumber = 0
    /**
     * Stays -1 until a caller assigns it, and is then sent as the video id with every list request
     * and new comment.
     */
    var videoId = -1

    val commentList = SafeMutableLiveData<CommentListBean>()
    val subCommentList = SafeMutableLiveData<ArrayList<CommentInfo>>()

    val praiseResult = SafeMutableLiveData<BaseModel<Any>>()
    val deleteResult = SafeMutableLiveData<BaseModel<Any>>()
    val sendResult = SafeMutableLiveData<BaseModel<Any>>()

    /**
     * Page 1 arrives in firstPageList with reply rows inserted, later pages arrive in loadMoreList
     * unchanged, and errorMessage gets a fixed text when a response or its list is null.
     */
    val firstPageList = SafeMutableLiveData<ArrayList<CommentInfo>>()
    val loadMoreList = SafeMutableLiveData<ArrayList<CommentInfo>>()
    val errorMessage = SafeMutableLiveData<String>()


    /**
     * The flag picks the endpoint: true calls praiseComment and false calls unpraiseComment, with
     * the same comment_id and user_id query.
     */
    suspend fun clickZan(isPraised: Boolean, commentId: Int): BaseModel<Any> {
        val userId = UserManager.getUserId()
        val queryMap = NetConfig.commonParams().apply {
            put("comment_id", commentId)
            put("user_id", userId)
        }
        return if (isPraised) {
            ApiServices.getVideoDetailService().praiseComment(queryMap)
        } else {
            ApiServices.getVideoDetailService().unpraiseComment(queryMap)
        }
    }


    suspend fun deleteMsg(commentId: Int): BaseModel<Any> {
        val userId = UserManager.getUserId()
        val queryMap = NetConfig.commonParams().apply {
            put("comment_id", commentId)
            put("user_id", userId)
        }
        return ApiServices.getVideoDetailService().deleteComment(queryMap)
    }


    suspend fun getSubCommentList(
        subPage: Int,
        commentId: Int,
        userId: Int?
    ): BaseModel<CommentListBean> {
        // Uses the stored videoId. userId may be null and is passed through as is.
        return NetConfig.getCommentList(videoId, subPage, commentId, userId)
    }

    suspend fun sendMsg(msg: String, parentId: Int?): BaseModel<Any> {
        val userId = UserManager.getUserId()
        val queryMap = NetConfig.commonParams().apply {
            put("video_id", videoId)
            put("user_id", userId)
            put("comment", msg)
            // parent_id is added only for a reply, so a top-level comment's query has no such key.
            parentId?.let { put("parent_id", it) }
        }
        return ApiServices.getVideoDetailService().sendComment(queryMap)
    }

    // header: 1为刷新，0为上拉加载
    private class CommentLoadHandler(
        private val viewModel: VideoCommentViewModel,
        header: Int
    ) : Function1<CommentListBean?, Unit> {
        /**
         * pageNumber is taken from the response's page, not from the requested one, and it alone
         * decides between first page and more. return@apply ends the apply block on page 1, and
         * its non-null result skips the elvis branch, so no error is posted.
         */
        override fun invoke(result: CommentListBean?) {
            result?.apply {
                viewModel.totalPages = total_pages
                val tmpList = ArrayList<CommentInfo>()
                viewModel.pageNumber = page
                dataList?.also { list ->
                    viewModel.run {
                        if (pageNumber == 1) {
                            tmpList.addAll(list)
                            firstPageList.setValue(expandReplies(tmpList))
                            return@apply
                        }
                    }
                    viewModel.loadMoreList.value = list
                    return
                }
                // Reached only when the response exists but its dataList is null.
                viewModel.errorMessage.value = "评论加载失败"
            } ?: run {
                viewModel.errorMessage.value = "评论加载失败"
            }
        }

    }

    val mOnRefreshListener = object : OnRefreshListener {
        override fun onRefresh(refreshLayout: RefreshLayout) {
            pageNumber = 1
            // Logged-out users send a null userId.
            val userId = if (UserManager.isLoggedIn()) UserManager.getUserId() else null
            ImageLoader.launchRequest(viewModelScope, {
                NetConfig.getCommentList(videoId, pageNumber, null, userId)
            }, CommentLoadHandler(this@VideoCommentViewModel, 1), ResultMessageHandler(26))
        }
    }

    val mOnLoadMoreListener = object : OnLoadMoreListener {
        override fun onLoadMore(refreshLayout: RefreshLayout) {
            // The counter moves forward before the request is sent, and back when it fails.
            pageNumber++
            val userId = if (UserManager.isLoggedIn()) UserManager.getUserId() else null
            // The failure lambda undoes the increment before reporting. For example, at page 3 a
            // load-more asks for page 4, and if that fails pageNumber returns to 3, so the next
            // pull asks for 4 again.
            ImageLoader.launchRequest(viewModelScope, {
                NetConfig.getCommentList(videoId, pageNumber, null, userId)
            }, CommentLoadHandler(this@VideoCommentViewModel, 0)) { pageNumber--; ResultMessageHandler(25)(it) }
        }
    }

    companion object {
        // After each comment that has replies, inserts an item of type 2 carrying its id and reply count.
        @JvmStatic
        fun expandReplies(srcList: ArrayList<CommentInfo>): ArrayList<CommentInfo> {
            // Builds a new list and leaves srcList unchanged. For example, [A with 0 replies, B
            // with 3] becomes [A, B, item with B's id, reply_count 3 and itemType 2].
            return ArrayList<CommentInfo>().apply {
                srcList.forEach { comment ->
                    add(comment)
                    // A reply_count of zero or less adds no extra item.
                    if (comment.reply_count > 0) {
                        val moreItem = CommentInfo()
                        moreItem.id = comment.id
                        moreItem.reply_count = comment.reply_count
                        moreItem.itemType = 2
                        add(moreItem)
                    }
                }
            }
        }
    }
}
