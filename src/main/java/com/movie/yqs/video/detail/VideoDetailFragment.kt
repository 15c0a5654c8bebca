package com.movie.yqs.video.detail

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import binding.DataBindingConfig
import com.hjq.toast.Toaster
import com.movie.yqs.R
import com.movie.yqs.base.fragment.BaseVDBViewPage2LazyFragment
import com.movie.yqs.databinding.FragmentVideoDetailBinding
import com.movie.yqs.home.adapter.ItemLinerVideoAdapter
import com.movie.yqs.util.ImageLoader
import com.movie.yqs.util.setOnClickListeners
import com.movie.yqs.video.detail.adapter.PlayEpisodeAdapter
import com.movie.yqs.video.detail.dialog.FeedbackDialog
import com.movie.yqs.video.detail.dialog.WelfareShopDialog

/**
 * 播放页“详情”页：选集、换源、收藏/追剧、反馈、分享、福利、广告、猜你喜欢。
 * 点击和 LiveData 的变化交给 VideoDetailFragmentHandler，请求结果交给 VideoDetailResultHandler。
 */
class VideoDetailFragment : BaseVDBViewPage2LazyFragment<VideoDetailViewModel, FragmentVideoDetailBinding>() {

    val playViewModel: VideoPlayViewModel by activityViewModels()

    val episodeAdapter = lazy { PlayEpisodeAdapter() }
    val videoAdapter = lazy { ItemLinerVideoAdapter(false) }
    val layoutManager = lazy { LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false) }

    var feedbackDialog: FeedbackDialog? = null
    var welfareDialog: WelfareShopDialog? = null

    override fun getDataBindingConfig() = DataBindingConfig(R.layout.fragment_video_detail, 2, playViewModel)

    override fun initViews(view: View) {
        mBinding.rvEpisode.layoutManager = layoutManager.value
        mBinding.rvEpisode.adapter = episodeAdapter.value
        episodeAdapter.value.setOnItemClickListener(ItemClickListener(this, 0))
        mBinding.rvGuess.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvGuess.adapter = videoAdapter.value
        videoAdapter.value.setOnItemClickListener(ItemClickListener(this, 1))
        with(mBinding) {
            arrayOf(switchSource, refreshGuess, tvCollect, tvFollow, feedback, share, welfare, ivAdv, advTextLayout)
                .setOnClickListeners(VideoDetailFragmentHandler(this@VideoDetailFragment, 0))
        }
    }

    override fun startObserve() {
        mViewModel.followStatus.observe(viewLifecycleOwner, VideoDetailFragmentHandler(this, 1))
        playViewModel.photoAd.observe(viewLifecycleOwner, VideoDetailFragmentHandler(this, 2))
        playViewModel.textAd.observe(viewLifecycleOwner, VideoDetailFragmentHandler(this, 3))
        playViewModel.playEpisodeIndex.observe(viewLifecycleOwner, VideoDetailFragmentHandler(this, 4))
        mViewModel.collectStatus.observe(viewLifecycleOwner, VideoDetailFragmentHandler(this, 5))
        mViewModel.feedbackTypes.observe(viewLifecycleOwner, VideoDetailFragmentHandler(this, 6))
        mViewModel.shareInfo.observe(viewLifecycleOwner, VideoDetailFragmentHandler(this, 7))
        mViewModel.guessList.observe(viewLifecycleOwner) { videoAdapter.value.submitList(it) }
        mViewModel.errorMessage.observe(viewLifecycleOwner) { Toaster.show(it) }
    }

    override fun onLazyInitData() {
        mViewModel.videoId = playViewModel.videoId
        mViewModel.checkStatus()
        ImageLoader.launchRequest(mViewModel.viewModelScope, { mViewModel.getGuessListData() }, VideoDetailResultHandler(mViewModel, 0))
    }

    companion object {
        fun newInstance() = VideoDetailFragment()
    }
}

/** 换源弹窗选中线路和剧集后切换播放 */
fun switchListener(fragment: VideoDetailFragment): (Int, Int) -> Unit = { playerIndex, episodeIndex ->
    fragment.playViewModel.selectPlayer(playerIndex, episodeIndex)
}

/** 反馈弹窗提交：提交成功后提示并关闭弹窗 */
fun feedbackSubmitListener(fragment: VideoDetailFragment): (String, String) -> Unit = { content, key ->
    ImageLoader.launchRequest(fragment.mViewModel.viewModelScope, { fragment.mViewModel.submitFeedback(content, key) }, {
        Toaster.show("反馈成功")
        fragment.feedbackDialog?.dismiss()
    }, { Toaster.show(it) })
}
