/*
 * Extends the GSY standard player with its own controls: pause ads, watermark text over the
 * picture, 10-second seek buttons, settings and speed dialogs, long-press double speed, and a
 * clock in landscape fullscreen. The fullscreen player is a separate instance of this class, so
 * cloneParams copies state into it and most handlers work on currentPlayer rather than on this. A
 * source or resolution switch preloads a temporary GSYVideoManager through gsyMediaPlayerListener,
 * which starts it, seeks it to the current position and swaps it in when the seek completes. A
 * TimeoutMonitor is armed while buffering and passes stalls to handleStutter, and page-level
 * actions go out through OnVideoPlayerClickListener. Skip times are stored in HistoryStore's MMKV
 * under its read-write lock.
 */
package com.movie.yqs.video.detail

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.media.AudioManager
import android.os.Handler
import android.os.Message
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.movie.yqs.R
import com.movie.yqs.my.AppConfig
import com.movie.yqs.my.HistoryStore
import com.movie.yqs.my.UrlJumper
import com.movie.yqs.net.entity.AdInfoBean
import com.movie.yqs.net.entity.TextContent
import com.movie.yqs.net.entity.VideoSettingTime
import com.movie.yqs.net.entity.Watermark
import com.movie.yqs.util.DensityUtil
import com.movie.yqs.util.ImageLoader
import com.movie.yqs.util.TimeoutMonitor
import com.movie.yqs.video.detail.dialog.OnSettingChangeListener
import com.movie.yqs.video.detail.dialog.VideoSettingDialog
import com.movie.yqs.video.detail.dialog.VideoSettingLandDialog
import com.movie.yqs.video.detail.dialog.VideoSpeedDialog
import com.movie.yqs.video.detail.dialog.VideoSpeedLandDialog
import com.movie.yqs.view.AppHeaderView
import com.movie.yqs.view.BarrageTextView
import app.cast.LogUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener
import kotlinx.coroutines.flow.flowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlin.concurrent.read

class MaLaiVideoPlayer : StandardGSYVideoPlayer {

    /**
     * Used by the landscape fullscreen click to rotate the screen, and handed to the fullscreen
     * copy in cloneParams.
     */
    var orientationUtils: OrientationUtils? = null
    /**
     * True when fullscreen was entered from iv_vertical and false when it came from the fullscreen
     * button. It picks the vertical ad views, the portrait settings dialog and whether the clock
     * is shown.
     */
    var mIsVerticalFullscreen = false
    /**
     * Set by showAdvData and cleared by hideAdvUi. Because cloneParams copies it,
     * startWindowFullscreen and resolveNormalVideoShow can re-show or hide the ad after a layout
     * switch.
     */
    var showPauseAdv = false
    private var isLocked = false

    /**
     * Target URL of the pending switch. onSeekComplete copies it into mOriginUrl and mUrl once the
     * new player has taken over.
     */
    private var currentUrl = ""

    /**
     * handleStutter compares it with "hd" to decide whether a stall should also show the
     * resolution-switch tip.
     */
    var resolutionType = ""

    var hasNext = false

    var retryCount = 0

    val isVertical get() = mIsVerticalFullscreen

    /**
     * Temporary manager for a pending switch. It is set by playUrl or switchResolution and nulled
     * in onSeekComplete after being published, so a later switch releases only a player that has
     * not been published yet.
     */
    private var mediaPlayer: GSYVideoManager? = null

    /**
     * Per-player copy of the scaling mode. GSYVideoType holds one global value, so this field is
     * what the settings dialog shows and what cloneParams carries to the fullscreen copy.
     */
    private var screenShowType = GSYVideoType.getShowType()

    /**
     * Stays -1 until loadJumpTimes sets it. onJumpTimeChange builds its MMKV key from it.
     */
    private var videoId = -1

    /**
     * Skip times come from the settings dialog or from loadJumpTimes, and they are passed back
     * into the dialog each time it opens.
     */
    var jumpHeadTime = 0L

    var jumpEndTime = 0L

    var adInfo: AdInfoBean? = null

    var watermarks: ArrayList<Watermark>? = null

    /**
     * Last ids given to showWatermarks. They are kept so addWatermarks can re-apply the selection
     * after the watermark views are rebuilt.
     */
    private var selectedIds: List<Any?>? = null

    /**
     * Counts timeouts seen by handleStutter. playUrl sets it to 9, which is already past the
     * non-hd limit of 8.
     */
    private var stutterCount = 0

    lateinit var loading_bg: ConstraintLayout
    lateinit var fl_play_error: LinearLayout
    lateinit var tv_switch_type: TextView
    lateinit var tv_tip: TextView
    lateinit var cl_adv: ConstraintLayout
    lateinit var iv_adv: ImageView
    lateinit var iv_next: ImageView
    lateinit var iv_back_10: ImageView
    lateinit var iv_forward_10: ImageView
    lateinit var tv_net_speed: TextView
    lateinit var fl_watermark_adv: FrameLayout
    lateinit var tv_speed_playing: TextView
    lateinit var progress_lottie: LottieAnimationView
    lateinit var timeTextView: TextView

    /**
     * Lets touchSurfaceUp reset the speed only when a long press had raised it.
     */
    private var isLongPressing: Boolean = false

    /**
     * Timer that refreshes the clock. Only startWindowFullscreen starts one, on a landscape
     * fullscreen player.
     */
    private var timer: Timer? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    companion object {
        const val NO_VALUE = 0
    }

    /**
     * Receives changes from the settings and speed dialogs and applies them to currentPlayer,
     * which is the fullscreen copy while fullscreen is shown. cloneParams hands this same object
     * to the copy.
     */
    private var onSettingChangeListener = object : OnSettingChangeListener {
        override fun onBrightnessChange(brightness: Float) {
            // The brightness override is set on the hosting activity's window only, so the context
            // must be an Activity. screenBrightness takes a fraction where 1 is full brightness.
            val activity = context as Activity
            val lp = activity.window.attributes
            lp.screenBrightness = brightness
            activity.window.attributes = lp
        }

        override fun onJumpTimeChange(headTime: Long, endTime: Long) {
            val cur: MaLaiVideoPlayer = currentPlayer as MaLaiVideoPlayer
            cur.jumpHeadTime = headTime
            cur.jumpEndTime = endTime
            // 设置开始播放位置
            cur.setSeekOnStart(headTime)
            // 保存到 MMKV，最多保留 20 条
            val videoTime = VideoSettingTime(videoId).apply {
                jumpStartTime = headTime
                jumpEndTIme = endTime
            }
            // The value write and the id-list update both happen while the write lock is held, and
            // the finally releases it even if encoding throws. A reader on the lock's read side,
            // such as loadJumpTimes, cannot run between the two writes.
            val gson = HistoryStore.gson
            val lock = HistoryStore.lock
            lock.writeLock().lock()
            try {
                // Each video's skip times are stored as JSON under video_time_<videoId>.
                HistoryStore.mmkv.encode("video_time_${videoTime.videoId}", gson.toJson(videoTime))
                // Ids are kept most recent first without duplicates. For example, 21 ids after the
                // insert means the id at index 20 is passed to mmkv.removeValueForKey, and the list is cut back to
                // 20.
                val ids = HistoryStore.historyIds()
                ids.remove(videoTime.videoId.toString())
                ids.add(0, videoTime.videoId.toString())
                if (ids.size > 20) {
                    for (i in 20 until ids.size) HistoryStore.mmkv.removeValueForKey("video_time_${ids[i]}")
                    ids.subList(20, ids.size).clear()
                }
                // The trimmed id list is written back as JSON under history_time_ids, still inside
                // the lock.
                HistoryStore.mmkv.encode("history_time_ids", gson.toJson(ids))
            } finally {
                lock.writeLock().unlock()
            }
        }

        override fun onPlaySpeedChange(playSpeed: Float) {
            val cur: MaLaiVideoPlayer = currentPlayer as MaLaiVideoPlayer
            // Returns early when the speed is unchanged, so picking the current speed again shows
            // no tip.
            if (cur.getSpeed() == playSpeed) return
            cur.setSpeed(playSpeed, true)
            cur.showTip("以为您切换至${playSpeed.toString()}x倍速")
        }

        override fun onScreenSizeChange(showType: Int) {
            val cur: MaLaiVideoPlayer = currentPlayer as MaLaiVideoPlayer
            // The mode is stored on the player and set globally on GSYVideoType before
            // changeTextureViewShowType reads it to resize the render view.
            cur.screenShowType = showType
            GSYVideoType.setShowType(showType)
            cur.changeTextureViewShowType()
            if (cur.mTextureView != null) cur.mTitleTextView.requestLayout()
        }

        override fun onVolumeChange(volume: Int) {
            // Flag 0 sets the music stream volume without showing the system volume panel. The
            // value is an absolute step up to getStreamMaxVolume.
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
        }
    }

    /**
     * The stall watchdog has a 10-second timeout whose callback is handleStutter. It is armed in
     * changeUiToPlayingBufferingShow, and its job is cancelled and cleared when playback shows
     * again, in prepareVideo and in releaseVideos.
     */
    val timeoutMonitor = TimeoutMonitor().apply {
        timeoutMs = 10_000
        // 添加回调
        onTimeout = { handleStutter() }
    }

    /**
     * Fullscreen and normal players inflate different layouts. init binds views from whichever
     * layout is in use, so ids found in only one layout are looked up only in that branch.
     */
    override fun getLayoutId(): Int = if (mIfCurrentIsFullscreen) {
        R.layout.video_layout_malai_land
    } else {
        R.layout.video_layout_malai
    }

    override fun changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow()
        LogUtils.d("avg", "---------changeUiToPlayingBufferingShow------")
        // 缓冲时显示开始按钮
        setViewShowState(mStartButton, View.VISIBLE)
        // 加载网速
        setViewShowState(tv_net_speed, View.VISIBLE)
        setViewShowState(progress_lottie, View.VISIBLE)
        // Each buffering state hands the monitor a one-value flow. If no playing state cancels the
        // job first, the 10-second timeout reaches handleStutter.
        timeoutMonitor.watch(
            flowOf(
                true
            )
        )
    }

    override fun changeUiToNormal() {
        super.changeUiToNormal()
        LogUtils.d("avg", "--------changeUiToNormal-")
    }

    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        LogUtils.d("avg", "---------changeUiToPreparingShow------")
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        LogUtils.d("avg", "--------changeUiToPlayingShow-")
        // The 10-second seek buttons are shown only in the playing state; hideAllWidget hides them
        // again.
        setViewShowState(iv_back_10, View.VISIBLE)
        setViewShowState(iv_forward_10, View.VISIBLE)
        setViewShowState(tv_net_speed, View.INVISIBLE)
        setViewShowState(progress_lottie, View.INVISIBLE)
        // 隐藏暂停广告
        hideAdvUi()
        // Playback resumed, so the pending stall timeout is cancelled and the job reference
        // cleared. This keeps a finished buffering episode from counting as a stutter.
        timeoutMonitor.job?.cancel()
        timeoutMonitor.job = null
    }

    override fun changeUiToPauseClear() {
        super.changeUiToPauseClear()
        LogUtils.d("avg", "---------changeUiToPauseClear------")
    }

    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
        LogUtils.d("avg", "---------changeUiToPauseShow------")
    }

    /**
     * 显示加载中
     */
    fun showLoading() {
        // The small progress bar appears only after playback has started once. The loading
        // background and the Lottie animation appear every time, and startAfterPrepared hides the
        // background.
        if (mHadPlay) {
            setViewShowState(mLoadingProgressBar, View.VISIBLE)
        }
        setViewShowState(loading_bg, VISIBLE)
        setViewShowState(progress_lottie, VISIBLE)
    }

    /**
     * 显示暂停广告
     */
    fun showAdvData() {
        LogUtils.d("avg", "-------showAdvData-----")
        showPauseAdv = true
        // The ad views are looked up on currentPlayer, so the ad appears in the fullscreen layout
        // when fullscreen is active. The vertical or landscape id set is chosen by this instance's
        // mIsVerticalFullscreen.
        val player = currentPlayer as MaLaiVideoPlayer
        if (mIsVerticalFullscreen) {
            val advLayout = player.findViewById<ConstraintLayout>(R.id.cl_adv_ver)
            advLayout?.visibility = View.VISIBLE
            // 避免重复请求
            val imageView = player.findViewById<ImageView>(R.id.iv_adv_ver)
            val tag = imageView.tag
            // The tag marks an image view whose ad image is already loaded. Later pauses only
            // toggle visibility and do not load the image again.
            if (tag != "ivAdvVer") {
                // 加载图片
                ImageLoader.loadImage(
                    imageView, adInfo?.file
                )
                imageView.setTag("ivAdvVer")
            }
        } else {
            val advLayout = player.findViewById<ConstraintLayout>(R.id.cl_adv)
            advLayout?.visibility = View.VISIBLE
            val imageView = player.findViewById<ImageView>(R.id.iv_adv)
            val tag = imageView.tag
            if (tag != "ivAdv") {
                // 加载图片
                ImageLoader.loadImage(
                    imageView, adInfo?.file
                )
                imageView.setTag("ivAdv")
            }
        }
    }

    /**
     * 隐藏暂停广告, 不重复加载
     */
    fun hideAdvUi() {
        LogUtils.d("avg", "-------hideAdvUI-----")
        showPauseAdv = false
        // Hides only the layout matching the current orientation flag. The image and its tag stay,
        // so the next showAdvData does not reload.
        val player = currentPlayer as MaLaiVideoPlayer
        if (mIsVerticalFullscreen) {
            // 隐藏暂停广告
            val advLayout = player.findViewById<ConstraintLayout>(R.id.cl_adv_ver)
            advLayout?.visibility = View.GONE
        } else {
            // 隐藏暂停广告
            val advLayout = player.findViewById<ConstraintLayout>(R.id.cl_adv)
            advLayout?.visibility = View.GONE
        }
    }

    /**
     * 切换播放地址
     */
    fun playUrl(url: String) {
        // Switching is allowed only while playing or paused; in any other state the call does
        // nothing.
        if (mCurrentState != CURRENT_STATE_PLAYING && mCurrentState != CURRENT_STATE_PAUSE) return
        currentUrl = url
        // 防震荡
        stutterCount = 9
        cancelProgressTimer()
        hideAllWidget()
        // A switch still pending from an earlier call is released before a new temporary manager
        // replaces it.
        mediaPlayer?.releaseMediaPlayer()
        // The temporary manager reports to gsyMediaPlayerListener. That listener starts it, seeks
        // it and finally swaps it in, while the current player keeps playing on screen.
        mediaPlayer = GSYVideoManager.tmpInstance(gsyMediaPlayerListener)
        mediaPlayer?.initContext(context.applicationContext)
        mOriginUrl = url
        mUrl = url
        mediaPlayer?.prepare(
            url, mMapHeadData, mLooping, mSpeed, mCache, mCachePath, null
        )
        // Shows the buffering UI and arms the stall monitor. The swap itself happens later, in
        // onSeekComplete.
        changeUiToPlayingBufferingShow()
    }

    /**
     * 切换清晰度
     */
    fun switchResolution(url: String, type: String, resolutionName: String) {
        // Same preload path as playUrl, with the same state check. It also records the resolution
        // type and shows its label on currentPlayer, and it leaves stutterCount unchanged.
        if (mCurrentState != CURRENT_STATE_PLAYING && mCurrentState != CURRENT_STATE_PAUSE) return
        val player = currentPlayer as MaLaiVideoPlayer
        currentUrl = url
        resolutionType = type
        player.tv_switch_type.text = resolutionName
        player.cancelProgressTimer()
        player.hideAllWidget()
        mediaPlayer?.releaseMediaPlayer()
        mediaPlayer = GSYVideoManager.tmpInstance(gsyMediaPlayerListener)
        mediaPlayer?.initContext(context.applicationContext)
        mOriginUrl = url
        mUrl = url
        mediaPlayer?.prepare(
            url, mMapHeadData, mLooping, mSpeed, mCache, mCachePath, null
        )
        player.changeUiToPlayingBufferingShow()
    }

    /**
     * 处理卡顿
     */
    private fun handleStutter() {
        // Worked counts: for a non-hd source, counts 1 to 8 each call stutterPlay and 9 or more do
        // nothing. For "hd", counts 1 and 2 call stutterPlay without a tip, and every count from 3
        // on shows the tip and calls it, with no upper limit.
        stutterCount++
        if (stutterCount >= 3 && resolutionType == "hd") {
            showTip("视频卡顿,切换清晰度")
            clickListener?.stutterPlay()
            return
        }
        if (stutterCount > 8) {
            return
        }
        clickListener?.stutterPlay()
    }

    // 暂停时显示暂停广告并保存播放进度
    override fun onVideoPause() {
        super.onVideoPause()
        // The ad is shown only if the base pause really left the player paused and an ad was
        // supplied. The position and duration are saved on every pause.
        if (mCurrentState == CURRENT_STATE_PAUSE && adInfo != null) showAdvData()
        clickListener?.savePlayStatus(currentPlayer.currentPositionWhenPlaying, currentPlayer.duration)
    }

    override fun onVideoResume() {
        super.onVideoResume()
        LogUtils.d("avg", "--------onVideoResume-")
    }

    override fun onCompletion() {
        // Network-state tracking is stopped before the base completion runs. Any temporary manager
        // from an unfinished switch is released as well.
        releaseNetWorkState()
        super.onCompletion()
        mediaPlayer?.releaseMediaPlayer()
        mediaPlayer = null
    }

    override fun onAutoCompletion() {
        super.onAutoCompletion()
        mediaPlayer?.releaseMediaPlayer()
        mediaPlayer = null
        // On natural end, a pending temporary player is dropped and the page is asked for the next
        // episode.
        clickListener?.nextPlay()
    }

    override fun onError(what: Int, extra: Int) {
        super.onError(what, extra)
        // The error layout holds tv_play_again, whose click is passed on as againPlay.
        setViewShowState(fl_play_error, View.VISIBLE)
        // 获取当前播放位置
        // 传递给外部保持位置
        clickListener?.playError(currentPlayer.currentPositionWhenPlaying)
    }

    override fun onBufferingUpdate(percent: Int) {
        super.onBufferingUpdate(percent)
        LogUtils.d("avg", "------onBufferingUpdate---" + percent + "---")
    }

    override fun hideAllWidget() {
        // Besides the base controls, the 10-second buttons are hidden. changeUiToPlayingShow makes
        // them visible again.
        super.hideAllWidget()
        // 隐藏快退快进
        setViewShowState(iv_back_10, View.INVISIBLE)
        setViewShowState(iv_forward_10, View.INVISIBLE)
    }

    /**
     * 隐藏loading
     */
    override fun startAfterPrepared() {
        super.startAfterPrepared()
        // Runs once the prepared video starts, removing the background that showLoading put up.
        setViewShowState(loading_bg, View.GONE)
    }

    override fun resolveNormalVideoShow(
        oldF: View?, vp: ViewGroup?, gsyVideoPlayer: GSYVideoPlayer?
    ) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer)
        // Runs on the normal player after fullscreen closes. The ad is re-shown or hidden from the
        // flag copied back from the fullscreen player.
        if (gsyVideoPlayer != null) {
            if (showPauseAdv) {
                showAdvData()
            } else {
                hideAdvUi()
            }
        }
        // Stops and drops this instance's clock timer, if it has one.
        timer?.cancel()
        timer = null
        LogUtils.d("avg", "-------resolveNormalVideoShow-------")
    }

    // 初始化控件
    override fun init(context: Context?) {
        // Click listeners from every control go to onClick. The fullscreen branch binds views that
        // exist only in the land layout, and the normal branch binds iv_vertical, which exists
        // only in the normal layout.
        super.init(context)
        // 设置
        val ivSet = findViewById<ImageView>(R.id.iv_set)
        ivSet.setOnClickListener(this)
        iv_next = findViewById<ImageView>(R.id.next)
        iv_next.setOnClickListener(this)
        // 小窗
        val ivSmall = findViewById<ImageView>(R.id.iv_small)
        ivSmall.setOnClickListener(this)
        // loading背景
        loading_bg = findViewById<ConstraintLayout>(R.id.loading_bg)
        // 播放错误
        fl_play_error = findViewById<LinearLayout>(R.id.fl_play_error)
        findViewById<TextView>(R.id.tv_play_again).setOnClickListener(this)
        // 切换
        tv_switch_type = findViewById<TextView>(R.id.tv_switch_type)
        tv_switch_type.setOnClickListener(this)
        // 中央提示
        tv_tip = findViewById<TextView>(R.id.tv_tip)
        // 暂停广告
        cl_adv = findViewById<ConstraintLayout>(R.id.cl_adv)
        iv_adv = findViewById<ImageView>(R.id.iv_adv)
        iv_adv.setOnClickListener(this)
        val ivAdvClose = findViewById<ImageView>(R.id.iv_adv_close)
        ivAdvClose.setOnClickListener(this)
        // 快退
        iv_back_10 = findViewById<ImageView>(R.id.iv_back_10)
        iv_back_10.setOnClickListener(this)
        iv_forward_10 = findViewById<ImageView>(R.id.iv_forward_10)
        iv_forward_10.setOnClickListener(this)

        tv_net_speed = findViewById(R.id.tv_net_speed)

        fl_watermark_adv = findViewById<FrameLayout>(R.id.fl_watermark_adv)
        tv_speed_playing = findViewById<TextView>(R.id.tv_speed_playing)
        progress_lottie = findViewById(R.id.progress_lottie)
        // The header shows the app name and AppConfig.domain. The literal is used only when the
        // context is null.
        findViewById<AppHeaderView>(R.id.app_header_view).apply {
            showAppName(context?.getString(R.string.app_name) ?: "一起刷")
            showDomain(AppConfig.domain)
        }
        timeTextView = findViewById<TextView>(R.id.tv_time)
        findViewById<TextView>(R.id.tv_play_tv_content).setOnClickListener(this)
        // The clock and title show only in fullscreen. In portrait fullscreen
        // startWindowFullscreen hides the clock again.
        if (mIfCurrentIsFullscreen) {
            // 全屏
            mTitleTextView.visibility = View.VISIBLE
            timeTextView.visibility = View.VISIBLE
            val tvSelectNum = findViewById<TextView>(R.id.tv_select_num)
            tvSelectNum.setOnClickListener(this)
            val tvSpeed = findViewById<TextView>(R.id.tv_speed)
            tvSpeed.setOnClickListener(this)
            val ivAdv = findViewById<ImageView>(R.id.iv_adv_ver)
            ivAdv.setOnClickListener(this)
            val ivAdvClose = findViewById<ImageView>(R.id.iv_adv_close_ver)
            ivAdvClose.setOnClickListener(this)
        } else {
            // 非全屏 隐藏时间
            mTitleTextView.visibility = View.GONE
            timeTextView.visibility = View.GONE
            // 竖屏全屏
            val fullIcon = findViewById<ImageView>(R.id.iv_vertical)
            fullIcon.setOnClickListener(this)
        }
    }

    // 全屏切换时复制参数
    override fun cloneParams(from: GSYBaseVideoPlayer, to: GSYBaseVideoPlayer) {
        // Fullscreen and normal players are separate objects, so all custom state must be copied
        // here. Without this, skip times, the listener, the ad state and the watermark selection
        // would reset on every fullscreen switch.
        super.cloneParams(from, to)
        val fromPlayer = from as MaLaiVideoPlayer
        val toPlayer = to as MaLaiVideoPlayer
        toPlayer.let {
            it.mPlayPosition = fromPlayer.mPlayPosition
            it.mIsVerticalFullscreen = fromPlayer.mIsVerticalFullscreen
            it.orientationUtils = fromPlayer.orientationUtils
            it.clickListener = fromPlayer.clickListener
            it.onSettingChangeListener = fromPlayer.onSettingChangeListener
            it.isLocked = fromPlayer.isLocked
            it.resolutionType = fromPlayer.resolutionType
            it.stutterCount = fromPlayer.stutterCount
            it.jumpHeadTime = fromPlayer.jumpHeadTime
            it.jumpEndTime = fromPlayer.jumpEndTime
            it.adInfo = fromPlayer.adInfo
            it.showPauseAdv = fromPlayer.showPauseAdv
            it.watermarks = fromPlayer.watermarks
            it.selectedIds = fromPlayer.selectedIds
            it.isShowDragProgressTextOnSeekBar = fromPlayer.isShowDragProgressTextOnSeekBar
            // Speed, scaling mode and seek ratio are set through their setters. The resolution
            // label and the visibility of the next button are copied from the source views.
            it.setSpeed(fromPlayer.getSpeed())
            it.screenShowType = fromPlayer.screenShowType
            it.setSeekRatio(fromPlayer.getSeekRatio())
            it.tv_switch_type.text = fromPlayer.tv_switch_type.text
            it.iv_next.visibility = fromPlayer.iv_next.visibility
        }
        LogUtils.d("avg", "--非全屏和全屏 切换之前参数复制--${mIsVerticalFullscreen}--${isIfCurrentIsFullscreen}---")
    }

    /**
     * Enlarge and shrink use the same drawable, so the fullscreen button does not change its icon
     * between modes.
     */
    override fun getEnlargeImageRes(): Int {
        return R.drawable.video_full
    }

    override fun getShrinkImageRes(): Int {
        return R.drawable.video_full
    }

    override fun startWindowFullscreen(
        context: Context?, actionBar: Boolean, statusBar: Boolean
    ): GSYBaseVideoPlayer? {
        // The base call returns the new fullscreen player, or null. All setup below is applied to
        // that returned instance.
        val gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar)
        gsyBaseVideoPlayer?.let {
            val maLaiVideoPlayer = it as MaLaiVideoPlayer
            // 竖屏全屏不显示时间
            if (mIsVerticalFullscreen) {
                maLaiVideoPlayer.findViewById<TextView>(R.id.tv_time).visibility = View.GONE
            } else {
                maLaiVideoPlayer.findViewById<TextView>(R.id.tv_time).visibility = View.VISIBLE
                maLaiVideoPlayer.findViewById<View>(R.id.status_view).visibility = View.GONE
                // Any earlier timer is cancelled before a new one starts. With a delay of 0, the
                // clock is filled at once and then refreshed every 30,000 ms.
                maLaiVideoPlayer.timer?.cancel()
                maLaiVideoPlayer.timer = null
                maLaiVideoPlayer.timer = Timer().also { timer ->
                    timer.schedule(maLaiVideoPlayer.timeTask, 0, 30_000)
                }
            }
            // 是否需要显示暂停广告
            if (showPauseAdv) {
                // showAdvData and hideAdvUi work on currentPlayer, which is now the fullscreen
                // player, so the copied ad state is applied to the new layout.
                showAdvData()
            } else {
                hideAdvUi()
            }
            LogUtils.d(
                "avg",
                "---startFullscreen--" + isIfCurrentIsFullscreen + "---mIsVertical:" + mIsVerticalFullscreen + "---isshow" + showPauseAdv
            )
        }
        return gsyBaseVideoPlayer
    }

    /**
     * 显示网速，播放进度交给页面保存
     */
    override fun setTextAndProgress(secProgress: Int) {
        super.setTextAndProgress(secProgress)
        // Called on every progress tick, so the page receives the position and duration
        // continuously.
        clickListener?.savePlayStatus(currentPositionWhenPlaying, duration)
        // The speed text is sent through netSpeedHandler, so the TextView is updated on that
        // handler's looper.
        val msg = Message.obtain()
        msg.obj = getNetSpeedText()
        netSpeedHandler.sendMessage(msg)
    }

    /**
     * Created without a Looper, so it is bound to the thread that builds this view. Each message
     * carries the speed string in obj.
     */
    private val netSpeedHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val netSpeed = msg.obj.toString()
            tv_net_speed.text = netSpeed
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // ImageLoader.lastClickTime is a shared click time, so custom actions within 1000 ms of
        // the last accepted click are ignored. super.onClick has already run by then. For example,
        // clicks at 1000 and 1800 ms leave only the first accepted, and a click at 2100 ms passes.
        val curTime = System.currentTimeMillis()
        if (curTime - ImageLoader.lastClickTime < 1000) {
            return
        }
        ImageLoader.lastClickTime = curTime
        when (v?.id) {
            R.id.next -> {
                clickListener?.nextPlay()
                showTip("正在为您跳转下一集")
            }

            R.id.tv_select_num -> {
                clickListener?.selectPlay()
            }

            R.id.iv_vertical -> {
                // Portrait fullscreen turns off orientation handling and enters fullscreen without
                // action bar or status bar.
                mIsVerticalFullscreen = true
                setNeedOrientationUtils(false)
                startWindowFullscreen(context, false, false)
            }

            // Landscape fullscreen turns orientation handling back on and asks orientationUtils to
            // rotate before entering fullscreen.
            R.id.fullscreen -> {
                mIsVerticalFullscreen = false
                setNeedOrientationUtils(true)
                orientationUtils?.resolveByClick()
                startWindowFullscreen(context, true, true)
            }

            R.id.tv_switch_type -> {
                clickListener?.switchType()
            }

            R.id.iv_set -> {
                // Dialogs need a FragmentActivity context. Only landscape fullscreen gets the land
                // dialog; normal and portrait fullscreen both use VideoSettingDialog with the
                // vertical flag.
                val fragmentManager = (context as FragmentActivity).supportFragmentManager
                // 小屏设置 横屏 和 竖屏
                if (isIfCurrentIsFullscreen && !mIsVerticalFullscreen) {
                    val videoSettingDialog = VideoSettingLandDialog()
                    videoSettingDialog.listener = onSettingChangeListener
                    val currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                    val maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                    // 当前亮度值
                    val act = (context as Activity)
                    val lp = act.window.attributes
                    var currentBrightness = lp.screenBrightness
                    // Any value of 0 or below, which includes the window's "no override" value,
                    // becomes 0.5. Values between 0 and 0.01 are raised to 0.01, so the dialog
                    // gets 50 and 1 respectively after the later times 100.
                    currentBrightness = when {
                        currentBrightness <= 0 -> 0.5f // 系统默认，给一个常用值
                        currentBrightness < 0.01f -> 0.01f // 最低有效值，不能再低了
                        else -> currentBrightness
                    }
                    val currentPlaySpeed = getSpeed()
                    val currentScreenMode = screenShowType
                    // 跳过时间
                    val headTime = jumpHeadTime
                    val endTime = jumpEndTime
                    val duration = getDuration()
                    videoSettingDialog.currentVolume = currentVolume
                    videoSettingDialog.maxVolume = maxVolume
                    // The fraction goes to the dialog as a whole percent, truncated, for example
                    // 0.734 to 73.
                    videoSettingDialog.brightness = (currentBrightness * 100).toInt()
                    videoSettingDialog.playSpeed = currentPlaySpeed
                    videoSettingDialog.screenMode = currentScreenMode
                    videoSettingDialog.headTime = headTime
                    videoSettingDialog.footTime = endTime
                    videoSettingDialog.duration = duration
                    videoSettingDialog.show(
                        fragmentManager, "VideoLandSettingDialogFragment"
                    )
                } else {
                    // Same snapshot as the land branch; only the dialog class and its tag differ.
                    val videoSettingDialog = VideoSettingDialog(mIsVerticalFullscreen)
                    videoSettingDialog.listener = onSettingChangeListener
                    val currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                    val maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                    // 当前亮度值
                    val act = (context as Activity)
                    val lp = act.window.attributes
                    var currentBrightness = lp.screenBrightness
                    currentBrightness = when {
                        currentBrightness <= 0 -> 0.5f // 系统默认，给一个常用值
                        currentBrightness < 0.01f -> 0.01f // 最低有效值，不能再低了
                        else -> currentBrightness
                    }
                    val currentPlaySpeed = getSpeed()
                    val currentScreenMode = screenShowType
                    // 跳过时间
                    val headTime = jumpHeadTime
                    val endTime = jumpEndTime
                    val duration = getDuration()
                    videoSettingDialog.currentVolume = currentVolume
                    videoSettingDialog.maxVolume = maxVolume
                    videoSettingDialog.brightness = (currentBrightness * 100).toInt()
                    videoSettingDialog.playSpeed = currentPlaySpeed
                    videoSettingDialog.screenMode = currentScreenMode
                    videoSettingDialog.headTime = headTime
                    videoSettingDialog.footTime = endTime
                    videoSettingDialog.duration = duration
                    videoSettingDialog.show(
                        fragmentManager, "VideoSettingDialogFragment"
                    )
                }
            }

            /*
             * 横屏竖屏暂停广告点击
             */
            R.id.iv_adv, R.id.iv_adv_ver -> {
                // The ad click opens action_url through UrlJumper, passing an empty string when
                // the URL is null. Nothing happens when there is no ad info.
                adInfo?.run {
                    val url = this.action_url ?: ""
                    UrlJumper.jump(context, url)
                }
            }

            R.id.iv_adv_close, R.id.iv_adv_close_ver -> {
                // 隐藏自己
                hideAdvUi()
            }

            R.id.tv_speed -> {
                val fragmentManager = (context as FragmentActivity).supportFragmentManager
                // 小屏设置 横屏 和 竖屏
                if (isIfCurrentIsFullscreen && !mIsVerticalFullscreen) {
                    // In landscape fullscreen, the land speed dialog is shown and the return
                    // leaves onClick, so the portrait dialog below is skipped.
                    val videoSpeedDialog = VideoSpeedLandDialog(getSpeed().toString())
                    videoSpeedDialog.listener = onSettingChangeListener
                    videoSpeedDialog.show(
                        fragmentManager, "VideoSpeedLandDialog"
                    )
                    return
                }
                val videoSpeedDialog = VideoSpeedDialog(getSpeed().toString())
                videoSpeedDialog.listener = onSettingChangeListener
                videoSpeedDialog.show(
                    fragmentManager, "VideoSpeedDialog"
                )
            }

            /*
             * 快退
             */
            R.id.iv_back_10 -> {
                val videoPlayer = currentPlayer as MaLaiVideoPlayer
                val curPosition = videoPlayer.currentPositionWhenPlaying
                // Seeks on currentPlayer to its position minus 10,000 ms, for example from 65,000
                // to 55,000.
                videoPlayer.seekTo(curPosition - 10 * 1000)
            }

            /*
             * 快进
             */
            R.id.iv_forward_10 -> {
                val videoPlayer = currentPlayer as MaLaiVideoPlayer
                val curPosition = videoPlayer.currentPositionWhenPlaying
                // Seeks forward by 10,000 ms from currentPlayer's position.
                videoPlayer.seekTo(curPosition + 10 * 1000)
            }

            // 小窗播放
            R.id.iv_small -> {
                clickListener?.pipSmallVideo()
            }

            // 播放错误 retry
            R.id.tv_play_again -> {
                clickListener?.againPlay()
            }
            // 屏幕投放选择
            R.id.tv_play_tv_content -> {
                clickListener?.showTvDialog()
            }
        }
    }

    /**
     * Listener for the temporary manager only; the events it ignores are handled by the player
     * that is still showing.
     */
    private val gsyMediaPlayerListener = object : GSYMediaPlayerListener {
        override fun onPrepared() {
            mediaPlayer?.start()
            // The new source starts and seeks to the old player's current position, so the switch
            // continues from the same point. onSeekComplete then performs the swap.
            mediaPlayer?.seekTo(currentPositionWhenPlaying)
        }

        override fun onAutoCompletion() {}
        override fun onCompletion() {}
        override fun onBufferingUpdate(percent: Int) {}
        override fun onSeekComplete() {
            // 切换到新的播放器
            val previous = GSYVideoManager.instance()
            // Publishing the new player is done under the class lock. The listeners are copied
            // from the instance returned by GSYVideoManager.instance() before that instance is released. Its display
            // is cleared before the new player is given mSurface, so both never hold the surface
            // at once.
            GSYVideoManager.changeManager(mediaPlayer)
            mediaPlayer?.setLastListener(previous.lastListener())
            mediaPlayer?.setListener(previous.listener())
            previous.setDisplay(null)
            mediaPlayer?.setDisplay(mSurface)
            changeUiToPlayingClear()
            // Nulling the field keeps a later playUrl, onCompletion or onAutoCompletion from
            // releasing the manager that has just been published.
            mediaPlayer = null
            // The player's URL fields change only now, after the swap, so until then they still
            // name the old source.
            mOriginUrl = currentUrl
            mUrl = currentUrl
            previous.releaseMediaPlayer()
        }

        override fun onError(what: Int, extra: Int) {
            // A failed preload releases only the temporary player. The old one keeps playing.
            mediaPlayer?.releaseMediaPlayer()
        }

        override fun onInfo(what: Int, extra: Int) {}
        override fun onVideoSizeChanged() {}
        override fun onBackFullscreen() {}
        fun onVideoResume(seek: Boolean) {}
        override fun onVideoResume() {}
        override fun onVideoPause() {}
    }

    /**
     * #注册回调 对外传递
     */
    fun setOnVideoPlayerClickListener(listener: OnVideoPlayerClickListener) {
        this.clickListener = listener
    }

    /**
     * Set by setOnVideoPlayerClickListener and copied to the fullscreen player by cloneParams.
     * Every call through it is null-safe, so the player works without one.
     */
    private var clickListener: OnVideoPlayerClickListener? = null

    override fun onSurfaceSizeChanged(surface: Surface?, width: Int, height: Int) {
        super.onSurfaceSizeChanged(surface, width, height)
        // The watermark box is sized to the render view and centred. The surface width and height
        // go to addWatermarks for scaling and placement.
        val renderWidth = getRenderProxy().getWidth()
        val renderHeight = getRenderProxy().getHeight()
        LogUtils.d("avgg", "--onSurfaceSizeChanged---${width}-${height}---width:${renderWidth}----height:${renderHeight}")
        // The old box is removed first, so each size change rebuilds the watermarks rather than
        // stacking them.
        fl_watermark_adv.removeAllViews()
        val params = FrameLayout.LayoutParams(renderWidth, renderHeight).apply { gravity = Gravity.CENTER }
        val adcontent = FrameLayout(context)
        fl_watermark_adv.addView(adcontent, params)
        addWatermarks(adcontent, width, height)
    }

    /**
     * Surface创建完成，第一次
     */
    override fun onSurfaceAvailable(surface: Surface?) {
        super.onSurfaceAvailable(surface)
        val width = getRenderProxy().getWidth()
        val height = getRenderProxy().getHeight()
        LogUtils.d("avgg", "-----onSurfaceAvailable---width:${width}----height:${height}")
        // The first surface may not be laid out yet. A width of 0 or 1 skips the build and leaves
        // it to onSurfaceSizeChanged.
        if (width > 1) {
            fl_watermark_adv.removeAllViews()
            val params = FrameLayout.LayoutParams(width, height).apply { gravity = Gravity.CENTER }
            val adcontent = FrameLayout(context)
            fl_watermark_adv.addView(adcontent, params)
            addWatermarks(adcontent, width, height)
        }
    }

    /**
     * 播放器点击回调
     */
    interface OnVideoPlayerClickListener {
        /**
         * 选集
         */
        fun selectPlay()

        /**
         * 投屏
         */
        fun showTvDialog()

        /**
         * 切换类型
         */
        fun switchType()

        /**
         * 卡顿切换
         */
        fun stutterPlay()

        /**
         * 小窗播放
         */
        fun pipSmallVideo()

        /**
         * 播放下一集
         */
        fun nextPlay()

        /**
         * 重新播放
         */
        fun againPlay()

        /**
         * 播放错误
         */
        fun playError(playTime: Long)

        /**
         * 保存播放进度
         */
        fun savePlayStatus(playTime: Long, duration: Long)
    }

    /**
     * 设置不同方向的水印广告
     */
    fun addWatermarks(containerView: FrameLayout, width: Int, height: Int) {
        // Nothing is added when there are no watermarks. A selection passed to showWatermarks
        // earlier is still stored in selectedIds.
        if (watermarks == null) return
        if (watermarks?.isEmpty() == true) return
        val watermarks = this.watermarks ?: return

        // 计算参考宽度,全屏以横全屏为准，竖全屏以竖全屏为准
        val screenWidthPixels = if (isIfCurrentIsFullscreen) {
            // 竖屏或者横全屏
            if (mIsVerticalFullscreen) {
                // 竖屏
                DensityUtil.getScreenWidth(context)
            } else {
                // 横全屏
                DensityUtil.getScreenHeight(context)
            }
        } else {
            // 非全屏
            DensityUtil.getScreenWidth(context)
        }
        // The reference is the screen dimension that matches the current mode. For example, a 1200
        // px wide video on a 1080 px reference gives a ratio of about 1.11, which is above 1, so
        // text is scaled up.
        val ratioWidth = width.toFloat() / screenWidthPixels
        LogUtils.d("avgg", "--------ratioWidth:${ratioWidth}")
        // 遍历水印列表，为每个水印添加 TextView
        for (watermark in watermarks) {
            val textView = BarrageTextView(context, watermark.scroll == 1)
            val content = watermark.text
            // scroll == 1：滚动模式 → 不换行，所有内容强制水平排列
            // scroll == 0：静止模式 → 必须换行，按行分隔
            val isStaticMode = (watermark.scroll != 1) // 静止模式
            val spannable = SpannableStringBuilder()
            try {
                val type = object : TypeToken<List<TextContent>>() {}.type
                // Each watermark's text is a JSON list of TextContent items. A parse failure is
                // caught by the empty catch below and leaves the text as built so far, which is
                // empty when parsing fails.
                val textList = Gson().fromJson<List<TextContent>>(content, type)
                val lineMap: Map<Int, List<TextContent>> = textList.groupBy { it.line }
                var currentLineIndex = 1 // 当前正在拼接的行（从第1行开始）
                for ((line, items) in lineMap) {
                    // 只对第2行及以上的内容判断是否需要换行
                    if (line > 1) {
                        // 只有当：1.当前行索引 < 本行要写入的行号  2.静止模式才换行
                        if (currentLineIndex < line && isStaticMode) {
                            spannable.append("\n")
                            // 把当前行索引更新为本行，避免重复换行
                            currentLineIndex = line
                        }
                    }
                    items.forEach { itm ->
                        val start = spannable.length
                        spannable.append(itm.content)
                        try {
                            // Each item gets its own colour span over just its appended text. A
                            // colour string that cannot be parsed falls back to black.
                            val parsedColor = Color.parseColor(itm.color)
                            spannable.setSpan(
                                ForegroundColorSpan(parsedColor), start, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        } catch (e: IllegalArgumentException) {
                            // 颜色无效时使用黑色
                            spannable.setSpan(
                                ForegroundColorSpan(Color.BLACK), start, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        // 文字大小 → AbsoluteSizeSpan
                        val size = if (ratioWidth > 1) {
                            // 兼容不同分辨率缩放
                            (itm.size * 1.2).toInt()
                        } else {
                            itm.size
                        }

                        // The size is in dip because dip is true. With the ratio above 1, a size
                        // of 20 becomes 24; otherwise it stays at 20.
                        spannable.setSpan(
                            AbsoluteSizeSpan(size, true), start, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            } catch (e: Exception) {
            }
            // The view is tagged with the watermark id and starts hidden. Only showWatermarks
            // makes it visible.
            textView.text = spannable
            textView.tag = watermark.id
            textView.gravity = Gravity.CENTER
            textView.visibility = View.GONE
            // TextView 布局参数
            val textParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
            )
            // 水平居中、顶部对齐
            textParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
            // 按高度百分比设置顶部边距
            val topMargin = (watermark.height / 100f * height).toInt()
            LogUtils.d("avgg", "-------水印广告高度:${(watermark.height / 100f * height)}--${spannable}-")
            // The top margin is a percentage of the surface height, for example 10 percent of 600
            // px gives 60 px.
            textParams.topMargin = topMargin
            containerView.addView(textView, textParams)
        }
        // 应用已选中的水印
        val ids = selectedIds
        // Re-applies the stored selection, so rebuilt watermarks keep the visibility they had.
        if (ids != null) {
            showWatermarks(ids)
        }
    }

    // 实现水印广告选择状态
    fun showWatermarks(selectedIds: List<Any?>) {
        // 缓存选中的ID
        this@MaLaiVideoPlayer.selectedIds = selectedIds
        // 获取当前播放器实例（主屏/全屏分别调用）
        val currentPlayer = currentPlayer as MaLaiVideoPlayer
        // 1. 安全获取容器（避免空指针）
        val adContainer = currentPlayer.fl_watermark_adv
        // Uses the box on currentPlayer. If no box exists yet, it returns after storing the ids,
        // and addWatermarks applies them later.
        val adContent = adContainer.getChildAt(0) ?: return
        // 遍历FrameLayout的子水印View（TextView）
        val watermarkFrame = adContent as FrameLayout
        val children = ArrayList<View>()
        // 复制子View避免ConcurrentModificationException
        for (i in 0 until watermarkFrame.childCount) {
            children.add(watermarkFrame.getChildAt(i))
        }
        // 2. 遍历TextView（每个TextView对应一个水印）
        for (child in children) {
            val textView = child as TextView
            // The match uses equals on the tag, so selected ids must have the same type as
            // watermark.id; for example, an Int 1 does not match a Long 1.
            val watermarkId = textView.tag
            // 判断当前水印是否被选中
            val isSelected = selectedIds.contains(watermarkId)
            if (isSelected) {
                textView.visibility = View.VISIBLE
            } else {
                // 隐藏
                textView.visibility = View.GONE
            }
        }
    }

    /**
     * 更新播放按钮图标
     */
    override fun updateStartImage() {
        // Shows the pause icon only while playing; every other state shows the play icon.
        if (mStartButton is ImageView) {
            val imageView = mStartButton as ImageView
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.video_pause)
            } else {
                imageView.setImageResource(R.drawable.video_play)
            }
        }
    }


    /**
     * 切集停止运行
     */
    override fun prepareVideo() {
        // Runs when an episode is prepared: it shows loading, hides any pause ad and drops a
        // pending stall timeout.
        super.prepareVideo()
        showLoading()
        // 隐藏暂停广告
        hideAdvUi()
        timeoutMonitor.job?.cancel()
        timeoutMonitor.job = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A detaching player stops its own clock timer so the timer thread does not keep posting
        // to a removed view.
        timer?.cancel()
        timer = null
    }

    /**
     * Restores the skip times saved by onJumpTimeChange and records videoId for later saves.
     */
    fun loadJumpTimes(videoId: Int) {
        this@MaLaiVideoPlayer.videoId = videoId
        // 加载上次保存的历史片头片尾时间
        val time = HistoryStore.let {
            // Read under the read side of the same lock. A missing key gives a null string, Gson
            // returns null for it, and the fields below are then left unchanged.
            it.lock.read {
                it.mmkv.decodeString("video_time_${videoId}").let { json ->
                    it.gson.fromJson(
                        json, VideoSettingTime::class.java
                    )
                }
            }
        }
        time?.let {
            jumpHeadTime = it.jumpStartTime
            jumpEndTime = it.jumpEndTIme
        }
    }

    /**
     * 停止卡顿监测
     */
    override fun releaseVideos() {
        // Calls the base onCompletion, not this class's override, before releasing. The stall job
        // is then cancelled.
        super.onCompletion()
        super.releaseVideos()
        timeoutMonitor.job?.cancel()
        timeoutMonitor.job = null
    }

    /**
     * 显示tip
     */
    fun showTip(content: String) {
        tv_tip.text = content
        tv_tip.visibility = View.VISIBLE
        val runnable = Runnable {
            tv_tip.visibility = View.GONE
        }
        // Hides the tip after 2000 ms. Earlier hide runnables are not removed, so a tip shown 1.5
        // s after another disappears 0.5 s later.
        tv_tip.postDelayed(runnable, 2000)
    }

    /**
     * 长按倍速
     */
    override fun touchLongPress(e: MotionEvent?) {
        super.touchLongPress(e)
        isLongPressing = true

        // While pressed, playback runs at 2.0x and the speed badge is shown.
        setSpeed(2.0f)
        tv_speed_playing.visibility = View.VISIBLE
    }

    /**
     * 恢复倍速
     */
    override fun touchSurfaceUp() {
        super.touchSurfaceUp()
        // 松开恢复
        if (isLongPressing) {
            isLongPressing = false

            // Releasing sets 1.0x, not the speed in use before the press, so a 1.5x speed becomes
            // 1.0x.
            setSpeed(1.0f)
            tv_speed_playing.visibility = View.GONE
        }
    }

    // 全屏时刷新时间
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    /**
     * Runs on the Timer thread and posts the update to the view's thread. The "HH:mm" format gives
     * 24-hour time in the default locale.
     */
    private val timeTask = object : TimerTask() {
        override fun run() {
            post {
                timeTextView.text = timeFormat.format(Date())
            }
        }
    }
}
