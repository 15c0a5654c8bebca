/*
 * Hosts the player page. init reads the video id, episode id and start position from intent
 * extras, wires up the player, the episode grid and a three-page pager, then asks the view model
 * to open the video. startObserve attaches one VideoPlayCallback per LiveData, each tagged by an
 * integer kind, and the episode index also refreshes the grid highlight. Player button callbacks
 * arrive at the overridden listener methods, which either reselect an episode through selectPlayer
 * or launch requests on the view model's scope through ImageLoader.launchRequest. EventBus
 * registration in init is paired with unregistration in onDestroy, which also releases the shared
 * media player.
 */
package com.movie.yqs.video.detail

import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import binding.DataBindingConfig
import com.lxj.xpopup.core.BasePopupView
import com.movie.yqs.R
import com.movie.yqs.base.activity.BaseVDBActivity
import com.movie.yqs.databinding.ActivityVideoPlayBinding
import com.movie.yqs.util.ImageLoader
import com.movie.yqs.util.setOnClickListeners
import com.movie.yqs.video.detail.adapter.PlayEpisodeAdapter
import com.movie.yqs.video.detail.dialog.VideoTvPushDialog
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import dagger.hilt.android.AndroidEntryPoint
import event.LoginPopupCloseEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 视频播放页（剧集、详情、评论）：打开时由 VideoPlayViewModel.openVideo 取详情和播放地址，
 * 播放器的按钮回调到这里，LiveData 的变化交给 VideoPlayCallback。
 */
@AndroidEntryPoint
class VideoPlayActivity : BaseVDBActivity<VideoPlayViewModel, ActivityVideoPlayBinding>(),
    MaLaiVideoPlayer.OnVideoPlayerClickListener {

    /**
     * Read from the binding on every access, so it is usable only once the binding exists; the
     * cast fails if the layout's view is not a MaLaiVideoPlayer.
     */
    val player: MaLaiVideoPlayer get() = mBinding.player as MaLaiVideoPlayer

    /**
     * Kept so that onMessageEvent can dismiss it; while it is null, a close event does nothing.
     */
    var registerLoginPopup: BasePopupView? = null

    val episodeAdapter = PlayEpisodeAdapter()

    override fun getDataBindingConfig() = DataBindingConfig(R.layout.activity_video_play)

    override fun init() {
        // Falls back to -1 when the extra is missing, and that value then reaches loadJumpTimes,
        // the comment page and openVideo.
        val videoId = intent.getIntExtra(VIDEO_ID, -1)
        // Without this registration onMessageEvent is never delivered; it is undone in onDestroy.
        EventBus.getDefault().register(this)
        player.setOnVideoPlayerClickListener(this)
        player.orientationUtils = OrientationUtils(this, player)
        player.loadJumpTimes(videoId)
        // All four views share one VideoPlayCallback of kind 6, which receives their clicks.
        arrayOf<View>(mBinding.playerListButton, mBinding.tabFirst, mBinding.tabSecond, mBinding.tabThird)
            .setOnClickListeners(VideoPlayCallback(this, 6))
        // Four episode buttons per row.
        mBinding.rvPlayerList.layoutManager = GridLayoutManager(this, 4)
        mBinding.rvPlayerList.adapter = episodeAdapter
        // The tapped position becomes the episode index within the current line (playerIndex is
        // unchanged), and the panel closes first.
        episodeAdapter.setOnItemClickListener { _, _, position ->
            setPlayerListVisible(false)
            mViewModel.selectPlayer(mViewModel.playerIndex, position)
        }
        // The page count is fixed at three, and every position from 2 upward gets the comment page
        // for this video.
        mBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 3
            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> VideoDetailFragment.newInstance()
                1 -> VideoIntroduceFragment.newInstance()
                else -> VideoCommentFragment.newInstance(videoId)
            }
        }
        // Missing extras mean episode 0 from position 0.
        mViewModel.openVideo(videoId, intent.getIntExtra(EP_ID, 0), intent.getLongExtra(START_POSITION, 0))
    }

    /**
     * The kind number selects what each VideoPlayCallback does; 6 is absent here because the click
     * callback in init uses it.
     */
    override fun startObserve() {
        mViewModel.pauseAd.observe(this, VideoPlayCallback(this, 0))
        mViewModel.watermarks.observe(this, VideoPlayCallback(this, 1))
        mViewModel.shownWatermarkIds.observe(this, VideoPlayCallback(this, 2))
        mViewModel.loadFailed.observe(this, VideoPlayCallback(this, 3))
        mViewModel.showLogin.observe(this, VideoPlayCallback(this, 4))
        mViewModel.noPlayerFlag.observe(this, VideoPlayCallback(this, 5))
        mViewModel.playEpisodeIndex.observe(this, VideoPlayCallback(this, 7))
        // selectedPosition is set before submitList so the rebound rows pick up the new highlight;
        // if currentPlayer or its ep_list is null, an empty list is shown.
        mViewModel.playEpisodeIndex.observe(this) { episode ->
            episodeAdapter.selectedPosition = episode
            episodeAdapter.submitList(mViewModel.currentPlayer?.ep_list ?: arrayListOf())
        }
        mViewModel.resolutionUrlReady.observe(this, VideoPlayCallback(this, 8))
        mViewModel.retryState.observe(this, VideoPlayCallback(this, 9))
        mViewModel.commentCount.observe(this, VideoPlayCallback(this, 10))
    }

    /** 选集面板 */
    fun setPlayerListVisible(visible: Boolean) {
        mBinding.playerListLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * When currentPlayer is a different instance from the layout's player, it is taken back out of
     * fullscreen first so the panel in the activity layout can be seen.
     */
    override fun selectPlay() {
        (player.currentPlayer as MaLaiVideoPlayer).takeIf { it !== player }?.onBackFullscreen()
        setPlayerListVisible(true)
    }

    override fun showTvDialog() {
        VideoTvPushDialog().show(supportFragmentManager, "VideoTvPushDialog")
    }

    // 切换清晰度
    override fun switchType() {
        // Without a resolution list no menu appears.
        val list = mViewModel.resolutionList ?: return
        // The menu anchors to the switch button on whichever player is showing.
        val anchor = (player.currentPlayer as MaLaiVideoPlayer).tv_switch_type
        PopupMenu(this, anchor).apply {
            // Each item's id is its index in list, which is how the click handler maps the item
            // back to list[item.itemId].
            list.forEachIndexed { index, item -> menu.add(0, index, index, item.show_name) }
            setOnMenuItemClickListener { item ->
                val resolution = list[item.itemId].resolution
                // Picking the resolution already in use sends no request; otherwise the new URL
                // request's result goes to ViewModelResultCallback kind 3.
                if (resolution != mViewModel.resolution) {
                    mViewModel.resolution = resolution
                    ImageLoader.launchRequest(mViewModel.viewModelScope, { mViewModel.switchResolutionUrl() }, ViewModelResultCallback(mViewModel, 3))
                }
                true
            }
        }.show()
    }

    override fun stutterPlay() {
        // The report's result is handled by ViewModelResultCallback kind 0.
        ImageLoader.launchRequest(mViewModel.viewModelScope, { mViewModel.playStutterReport() }, ViewModelResultCallback(mViewModel, 0))
    }

    override fun pipSmallVideo() {
        // Picture-in-picture exists only from API 26; on older systems the button does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            enterPictureInPictureMode(PictureInPictureParams.Builder().build())
        }
    }

    override fun nextPlay() {
        // For example, with 10 episodes and episodeIndex 9 the check 9 < 9 fails and playback
        // stays put; a null list gives size 0, so it never advances.
        val size = mViewModel.currentPlayer?.ep_list?.size ?: 0
        if (mViewModel.episodeIndex < size - 1) {
            mViewModel.selectPlayer(mViewModel.playerIndex, mViewModel.episodeIndex + 1)
        }
    }

    override fun againPlay() {
        // Reselects the same line and episode to reload the current one.
        mViewModel.selectPlayer(mViewModel.playerIndex, mViewModel.episodeIndex)
    }

    override fun playError(playTime: Long) {
        // The failure report's result is ignored through an empty callback.
        ImageLoader.launchRequest(mViewModel.viewModelScope, { mViewModel.playFailure(playTime) }, {})
    }

    override fun savePlayStatus(playTime: Long, duration: Long) {
        // Runs in lifecycleScope, so unlike the view model requests it is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch { mViewModel.startSaveProgressTask(playTime, duration) }
    }

    override fun onPause() {
        super.onPause()
        // Acts on currentPlayer, the player that is showing, which may differ from the layout's
        // player.
        player.currentPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        player.currentPlayer.onVideoResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // The GSYVideoManager instance is shared, so its media player is released here when the
        // page goes away.
        GSYVideoManager.instance().releaseMediaPlayer()
    }

    /**
     * Delivered on the main thread, so dismissing the popup touches views safely from the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginPopupCloseEvent) {
        registerLoginPopup?.dismiss()
    }

    companion object {
        const val VIDEO_ID = "videoId"
        const val EP_ID = "epId"
        const val START_POSITION = "startPosition"

        @JvmStatic
        fun startActivity(context: Context, videoId: Int, epId: Int = 0, startPosition: Long = 0) {
            context.startActivity(
                Intent(context, VideoPlayActivity::class.java)
                    .putExtra(VIDEO_ID, videoId)
                    .putExtra(EP_ID, epId)
                    .putExtra(START_POSITION, startPosition)
                    .addFlags(if (context is android.app.Activity) 0 else Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
