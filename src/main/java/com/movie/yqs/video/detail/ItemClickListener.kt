/*
 * Routes list item clicks by kind. Kind 0 selects an episode. Kind 1 opens a recommended video.
 * Any other kind offers a reply to a comment. Each branch casts the fragment, so the kind must
 * match a VideoDetailFragment or a VideoCommentFragment.
 */
package com.movie.yqs.video.detail

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.movie.yqs.base.fragment.BaseVDBViewPage2LazyFragment
import com.movie.yqs.my.PlayProgressSync
import com.movie.yqs.my.UserManager

class ItemClickListener<T : Any>(
    private val fragment: BaseVDBViewPage2LazyFragment<*, *>,
    private val kind: Int
): BaseQuickAdapter.OnItemClickListener<T> {
    override fun onClick(adapter: BaseQuickAdapter<T, *>, view: View, position: Int) { when(kind) {
        // 视频选集
        0 -> { with(fragment as VideoDetailFragment) {
            val adapter = episodeAdapter.value
            adapter.selectedPosition = position
            adapter.notifyDataSetChanged()
            // The highlight is redrawn first, and then the player keeps its current source index
            // and takes the clicked position as the episode.
            playViewModel.selectPlayer(playViewModel.playerIndex, position)
        } }
        // 猜你喜欢
        1 -> { with(fragment as VideoDetailFragment){
            val adapter = videoAdapter.value
            val item = adapter.getItem(position)
            item?.let {
                with(playViewModel) {
                    // Progress is synced before the next video starts, but only when neither id is
                    // -1 and a user is logged in.
                    if (episodeId != -1 && videoId != -1 && UserManager.isLoggedIn()) {
                        PlayProgressSync.sync()
                    }
                }
                VideoPlayActivity.startActivity(requireActivity(), item.videoid)
            }
        } }
        // 评论列表
        else -> { with(fragment as VideoCommentFragment) {
            val item = commentAdapter.getItem(position)
            item?.let {
                // Entries with id 0 or itemType 2 get no reply dialog.
                if (it.id != 0 && it.itemType != 2)
                    showCommentDialog(it.id, it.user.nickname)
            }
        } }
    } }
}
