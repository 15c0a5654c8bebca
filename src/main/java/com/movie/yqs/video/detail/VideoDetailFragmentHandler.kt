/*
 * Handles clicks on the detail screen and pushes view-model results into its views, with one
 * behavior fixed per kind at construction. Kind 0 takes a clicked View and dispatches on its id.
 * It opens the switch, feedback, welfare and share flows, jumps to ad links, or starts guess,
 * collect and follow requests on mViewModel's scope. Each request is paired with a
 * VideoDetailResultHandler of a matching kind. The other kinds each cast p1 to one data type and
 * update the follow or collect button, the ads, the episode list or the open feedback dialog, or
 * show the share dialog.
 */
package com.movie.yqs.video.detail

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.movie.yqs.R
import com.movie.yqs.databinding.DialogFeedbackBinding
import com.movie.yqs.my.UrlJumper
import com.movie.yqs.my.UserManager
import com.movie.yqs.net.entity.AdInfoBean
import com.movie.yqs.net.entity.ShareInfoBean
import com.movie.yqs.net.entity.TypeLabelBean
import com.movie.yqs.util.ImageLoader
import com.movie.yqs.video.detail.dialog.FeedbackDialog
import com.movie.yqs.video.detail.dialog.VideoShareDialog
import com.movie.yqs.video.detail.dialog.VideoSwitchDialog
import com.movie.yqs.video.detail.dialog.WelfareShopDialog

class VideoDetailFragmentHandler(
    private val fragment: VideoDetailFragment,
    private val kind: Int
) : (Any?) -> Unit {
    /**
     * p1 is cast per kind, so callers must pass the matching type: a View for 0, a Boolean for 1
     * and 5, an AdInfoBean for 2 and 3, an Int for 4, a TypeLabelBean list for 6 and a
     * ShareInfoBean otherwise.
     */
    override fun invoke(p1: Any?) { when (kind) {
        0 -> { with(fragment) {
            val v = p1 as View
            when (v.id) {
                mBinding.switchSource.id -> {
                    // The dialog opens only when there is a source list, and it gets the current
                    // source and episode indices together with that list.
                    if (!playViewModel.playerList.isNullOrEmpty()) {
                        VideoSwitchDialog(false).apply {
                            listener = switchListener(this@with)
                            setData(playViewModel.playerList ?: arrayListOf(), playViewModel.playerIndex, playViewModel.episodeIndex)
                        }.show(childFragmentManager, "videoSwitchDialogFragment")
                    }
                }
                mBinding.refreshGuess.id -> {
                    // VideoDetailResultHandler kind 0 is passed as the result callback, and that
                    // kind stores the guess list and the next cursor on mViewModel.
                    ImageLoader.launchRequest(
                        scope = mViewModel.viewModelScope,
                        req = { mViewModel.getGuessListData() },
                        result = VideoDetailResultHandler(mViewModel, 0)
                    )
                }
                mBinding.tvCollect.id -> {
                    // Guests get showLogin set to true instead of the request; follow and welfare
                    // below do the same.
                    if (!UserManager.isLoggedIn()) { playViewModel.showLogin.value = true }
                    else {
                        ImageLoader.launchRequest(
                            scope = mViewModel.viewModelScope,
                            req = { mViewModel.collectVideo() },
                            result = VideoDetailResultHandler(mViewModel, 5)
                        )
                    }
                }
                mBinding.feedback.id -> {
                    // The dialog is kept in feedbackDialog and shown before its types are
                    // requested, so that kind 6 can later fill the dialog that is already open.
                    feedbackDialog = FeedbackDialog().apply { setOnFeedbackSubmitListener(feedbackSubmitListener(fragment)) }
                    feedbackDialog?.show(childFragmentManager, "FeedbackDialog")
                    ImageLoader.launchRequest(
                        scope = mViewModel.viewModelScope,
                        req = { mViewModel.getFeedbackType() },
                        result = VideoDetailResultHandler(mViewModel, 6)
                    )
                }
                mBinding.ivAdv.id -> {
                    // adUrl stays empty when photoAd or its action_url is null, and is
                    // still passed to UrlJumper.
                    var adUrl = ""
                    playViewModel.photoAd.value?.let { info ->
                        info.action_url?.let { adUrl = it }
                    }
                    UrlJumper.jump(requireActivity(), adUrl)
                }
                mBinding.share.id -> {
                    val videoId = playViewModel.videoId
                    val episodeId = playViewModel.episodeId
                    // This branch shows no dialog itself. The final branch shows the share dialog
                    // when it is given a ShareInfoBean.
                    mViewModel.apply { loadShareData(videoId, episodeId) }
                }
                mBinding.tvFollow.id -> {
                    if (!UserManager.isLoggedIn()) { playViewModel.showLogin.value = true }
                    else {
                        ImageLoader.launchRequest(
                            scope = mViewModel.viewModelScope,
                            req = { mViewModel.followVideo() },
                            result = VideoDetailResultHandler(mViewModel, 7)
                        )
                    }
                }
                mBinding.welfare.id -> {
                    if (!UserManager.isLoggedIn()) { playViewModel.showLogin.value = true }
                    else { welfareDialog = WelfareShopDialog().also { it.show(childFragmentManager, "welfareDialog") } }
                }
                mBinding.advTextLayout.id -> {
                    var adUrl = ""
                    playViewModel.textAd.value?.let { info ->
                        info.action_url?.let { adUrl = it }
                    }
                    // Unlike the image ad, the text ad link is opened only when it is non-empty.
                    if (adUrl.isNotEmpty()) UrlJumper.jump(requireActivity(), adUrl)
                }
            }
        } }
        1 -> { with(fragment) {
            // true sets the followed label and the yes icon, and false sets the plain label and
            // the no icon. The drawable goes in the top slot. Kind 5 does the same for collecting.
            val isFollow = p1 as Boolean
            val binding = mBinding
            if (isFollow) {
                binding.tvFollow.text = "已追剧"
                binding.tvFollow.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(requireContext(), R.drawable.video_update_yes), null, null)
            } else {
                binding.tvFollow.text = "追剧"
                binding.tvFollow.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(requireContext(), R.drawable.video_update_no), null, null)
            }
        } }
        2 -> { with(fragment) {
            val ad = p1 as AdInfoBean
            val adImage = mBinding.ivAdv
            ImageLoader.loadImage(adImage, ad.file, R.mipmap.horizontal_defualt, autoRoundCorners = true)
        } }
        3 -> { with(fragment) {
            val ad = p1 as AdInfoBean
            mBinding.tvAdvText.text = ad.text
        } }
        4 -> { with(fragment) {
            val selectEp = p1 as Int
            val player = playViewModel.currentPlayer
            // With no current player the episode list becomes empty, but selectEp is still set as
            // the selection and scrolled to.
            val epList = player?.ep_list ?: arrayListOf()
            with(episodeAdapter.value) {
                selectedPosition = selectEp
                submitList(epList)
            }
            layoutManager.value.scrollToPositionWithOffset(selectEp, 0) // 让RecyclerView滚动到指定位置
        } }
        5 -> { with(fragment) {
            val isCollect = p1 as Boolean
            val binding = mBinding
            if (isCollect) {
                binding.tvCollect.text = "已收藏"
                binding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(requireContext(), R.drawable.video_collect_yes), null, null)
            } else {
                binding.tvCollect.text = "收藏"
                binding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(requireContext(), R.drawable.video_collect_no), null, null)
            }
        } }
        6 -> { with(fragment) {
            val types = p1 as List<TypeLabelBean>
            feedbackDialog?.let {
                // types[0] needs at least one label, and its value becomes the dialog's default
                // feedbackType. Nothing is updated when feedbackDialog is null.
                it.feedbackType = types[0].value
                it.typeAdapter.value.submitList(types)
                (it.mBinding as DialogFeedbackBinding).loadingView.stopLoading()
                (it.mBinding as DialogFeedbackBinding).loadingView.visibility = View.GONE
            }
        } }
        else -> { with(fragment) {
            val data = p1 as ShareInfoBean
            // The ShareInfoBean is changed in place, and a null cover URL becomes an empty string
            // before the dialog is built.
            data.video_cover = playViewModel.coverUrl.value ?: ""
            VideoShareDialog(data).show(childFragmentManager, "videoShareDialog")
        } }
    } }
}
