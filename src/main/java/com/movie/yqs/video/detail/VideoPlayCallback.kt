/*
 * Handles the video play screen's results and clicks through one function type, with case choosing
 * the action. The actions set player ad or watermark data, close the activity, show the login or
 * no-source dialog, switch tabs, start or re-source playback, or update a count badge. Each branch
 * casts p1 to the type it expects, so a handler built with the wrong case throws
 * ClassCastException. Every branch reads or writes the activity, its binding, its player or
 * mViewModel, and cases 7 to 9 take playUrl and resolution from the view model, so those must be
 * set first.
 */
package com.movie.yqs.video.detail

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lxj.xpopup.XPopup
import com.movie.yqs.R
import com.movie.yqs.my.UserManager
import com.movie.yqs.my.account.RegisterLoginPopup
import com.movie.yqs.net.entity.AdInfoBean
import com.movie.yqs.net.entity.Watermark
import com.movie.yqs.util.DensityUtil

class VideoPlayCallback(val activity: VideoPlayActivity, val case: Int) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (this.case) {
            0 -> {
                activity.player.adInfo = p1 as AdInfoBean
            }
            1 -> {
                // Generic type arguments are erased, so this cast checks only that p1 is an
                // ArrayList, not what its elements are.
                val watermarks = p1 as ArrayList<Watermark>
                // VIP users return before the assignment, so the player keeps any earlier
                // watermarks and the overlay is left as it is.
                if (UserManager.isVip()) return
                activity.player.watermarks = watermarks
                (activity.player.currentPlayer as MaLaiVideoPlayer).fl_watermark_adv.removeAllViews()
            }
            2 -> {
                activity.player.showWatermarks(p1 as List<Watermark>)
            }
            3 -> {
                // The Boolean is only cast, never tested, here and in cases 5, 8 and 9, so false
                // acts just like true.
                p1 as Boolean
                activity.finish()
            }
            4 -> {
                if (p1 as Boolean) {
                    // The popup is stored on the activity, and a false value shows nothing.
                    activity.registerLoginPopup = RegisterLoginPopup(activity)
                    XPopup.Builder(activity)
                        .isViewMode(true)
                        .asCustom(activity.registerLoginPopup).show()
                }
            }
            5 -> {
                p1 as Boolean
                DensityUtil.showTipDialog(
                    activity,
                    "视频还未有可观看片源",
                    confirmText = "确定",
                    onConfirm = VideoPlayActivityAction(activity, 2)
                )
            }
            6 -> {
                val view = p1 as View
                // A view whose id matches none of the branches below is ignored.
                when (view.id) {
                    activity.mBinding.playerListButton.id -> {
                        // A null or empty playerList leaves the list panel unchanged.
                        if (activity.mViewModel.playerList?.isNotEmpty() == true) {
                            activity.setPlayerListVisible(false)
                        }
                    }
                    activity.mBinding.tabFirst.id -> {
                        activity.mBinding.viewPager.currentItem = 0
                    }
                    activity.mBinding.tabSecond.id -> {
                        activity.mBinding.viewPager.currentItem = 1
                    }
                    activity.mBinding.tabThird.id -> {
                        activity.mBinding.viewPager.currentItem = 2
                    }
                }
            }
            7 -> {
                val position = p1 as Int
                val label = activity.mViewModel.getResolutionLabel()
                val resolutionType = activity.mViewModel.pickResolution()
                val playUrl = activity.mViewModel.playUrl
                val videoName = activity.mViewModel.videoName.value
                val episodeTitle =
                    activity.mViewModel.currentPlayer?.ep_list?.get(activity.mViewModel.episodeIndex)?.ep_name
                        ?: ""
                val title = "$videoName $episodeTitle"
                val player = activity.player
                // Example: with episodeIndex 2 and three episodes, 2 < 2 is false and the next
                // button is hidden. With no ep_list the size is 0, so the test is 2 < -1, also
                // false.
                val hasNext = activity.mViewModel.episodeIndex < (activity.mViewModel.currentPlayer?.ep_list?.size ?: 0) - 1
                val playerView = player.currentPlayer as MaLaiVideoPlayer
                // An error overlay left from an earlier failure is hidden so it does not cover the
                // new playback.
                if (playerView.fl_play_error.visibility == View.VISIBLE) {
                    playerView.fl_play_error.visibility = View.GONE
                }
                player.resolutionType = resolutionType
                player.hasNext = hasNext
                // The retry count starts again at 0 for every new source set up here.
                player.retryCount = 0
                playerView.tv_switch_type.text = label
                playerView.iv_next.visibility = if (hasNext) View.VISIBLE else View.GONE
                playerView.cl_adv.visibility = View.GONE
                if (player.isVertical) {
                    playerView.findViewById<ConstraintLayout>(R.id.cl_adv_ver)?.visibility = View.GONE
                }
                playerView.setUp(playUrl, false, title)
                // A position handed in from history (openVideo) is used once, by the first episode played.
                if (activity.mViewModel.startPosition > 0) playerView.setSeekOnStart(activity.mViewModel.startPosition)
                activity.mViewModel.startPosition = 0
                playerView.startPlayLogic()
            }
            8 -> {
                p1 as Boolean
                val resType = activity.mViewModel.pickResolution()
                val label = activity.mViewModel.getResolutionLabel()
                activity.player.switchResolution(
                    activity.mViewModel.playUrl,
                    resType,
                    label
                )

            }
            9 -> {
                p1 as Boolean
                activity.player.playUrl(activity.mViewModel.playUrl)
            }
            else -> {
                val count = p1 as Int
                // A count of zero or below hides the badge rather than showing 0.
                if (count > 0) {
                    activity.mBinding.tvCount.text = count.toString()
                    activity.mBinding.tvCount.visibility = View.VISIBLE
                } else {
                    activity.mBinding.tvCount.visibility = View.GONE
                }
            }
        }
    }
}
