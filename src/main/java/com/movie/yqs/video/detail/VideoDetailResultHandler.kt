/*
 * Writes finished request results into VideoDetailViewModel state, and the kind picks the update:
 * the guess list and cursor, share info, collect or follow status, feedback types, or a toggle
 * after a collect or follow request. Each kind casts p1 to its own type.
 */
package com.movie.yqs.video.detail

import com.hjq.toast.Toaster
import com.movie.yqs.net.entity.GuessInfoBean
import com.movie.yqs.net.entity.ShareInfoBean
import com.movie.yqs.net.entity.StatusCheckBean
import com.movie.yqs.net.entity.TypeLabelListBean

class VideoDetailResultHandler(
    private val model: VideoDetailViewModel,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) { with(model) { when (kind) {
        0 -> { (p1 as GuessInfoBean?)?.let { guessInfoBean ->
            if (guessInfoBean.has_next) nextCursor = guessInfoBean.next_value
            else nextCursor = ""
            guessList.value = guessInfoBean.video_list
        } }
        1 -> { // 获取分享链接信息
            p1 as ShareInfoBean?
            checkStatus()
            shareInfo.value = p1
        }
        2 -> {
            p1 as String
            checkStatus()
        }
        3 -> { collectStatus.value = (p1 as StatusCheckBean?)?.check_status }
        4 -> { followStatus.value = (p1 as StatusCheckBean?)?.check_status }
        5 -> { // 收藏视频处理
            // Kind 5 and the final kind ignore p1 and flip the stored status. A null status counts
            // as false, so it shows the success toast and becomes true.
            val isCollect = collectStatus.value == true
            if (isCollect) Toaster.show("取消成功")
            else Toaster.show("收藏成功")
            collectStatus.value = !isCollect
        }
        6 -> { feedbackTypes.value = (p1 as TypeLabelListBean?)?.list }
        else -> { // 追剧
            val isFollow = followStatus.value == true
            if (isFollow) Toaster.show("取消追剧成功")
            else Toaster.show("追剧成功")
            // 刷新追剧状态
            followStatus.value = !isFollow
        }
    } } }
}
