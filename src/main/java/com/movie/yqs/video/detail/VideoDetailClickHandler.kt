/*
 * Acts as a shared click callback whose target is cast according to the type: 0 sends the text
 * from a CommentPopup, 1 tests whether a comment belongs to a parent, and any other value handles
 * the back and share buttons of VideoPushTutorialActivity.
 */
package com.movie.yqs.video.detail

import android.view.View
import com.movie.yqs.R
import com.movie.yqs.my.share.ShareActivity
import com.movie.yqs.net.entity.CommentInfo

class VideoDetailClickHandler(var target: Any, type:Int) : (Any?) -> Any {
    private var type = -1

    /**
     * type 0：评论弹窗中发送按钮的点击
     * type 1：判断评论是否为target评论本身或其子评论
     * 其他：电视联播教程页返回、分享按钮的点击
     */
    override fun invoke(p0: Any?): Any {
        if(type == 0) { //发送评论
            val view = p0 as View
            val popup = target as CommentPopup
            if (view.id == R.id.tv_send) {
                val content = popup.editText?.text.toString()
                // Empty input neither sends nor closes the popup.
                if (content.length != 0) {
                    popup.onSendMsgListener?.onSend(content)
                    popup.dismiss()
                }
            }
            return Unit
        } else if(type == 1) { //评论过滤
            val comment = p0 as CommentInfo
            val parent = target as CommentInfo
            // Returns true for the parent itself and for every reply whose parentId matches, which
            // lets one removeIf call delete the whole thread.
            return comment.id == parent.id || comment.parentId == parent.id
        } else {
            val view = p0 as View
            val id = view.id
            val activity = target as VideoPushTutorialActivity
            if (id == R.id.iv_back) {
                activity.finish()
            } else if (id == R.id.iv_share) {
                ShareActivity.jumpTo(activity)
            }
            return Unit
        }
    }

    init {
        this.type = type
    }
}
