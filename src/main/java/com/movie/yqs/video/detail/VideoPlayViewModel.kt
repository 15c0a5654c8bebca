/*
 * Backs a video detail and playback screen. openVideo loads the saved watch record for the video
 * under PlayProgressSync's write lock. It then loads the details in a coroutine, chooses a line
 * and an episode, fetches that episode's resolutions and a play URL, and posts the results to
 * LiveData fields. Detail ads and watermarks are requested alongside and handled by
 * ViewModelResultCallback. selectPlayer and the extension functions reuse findEpisodeId and
 * pickResolution, so currentPlayer and episodeIndex must be set first. Progress pairs go through
 * progressFlow to onProgressUpdate, which keeps at most 20 records, newest first, and stores them
 * as JSON.
 */
package com.movie.yqs.video.detail

import android.os.Build
import android.view.View
import androidx.lifecycle.viewModelScope
import com.hjq.toast.Toaster
import com.movie.yqs.ResultMessageHandler
import com.movie.yqs.base.BaseViewModel
import com.movie.yqs.base.SafeMutableLiveData
import com.movie.yqs.my.PlayProgressSync
import com.movie.yqs.my.UserManager
import com.movie.yqs.net.ApiServices
import com.movie.yqs.net.NetConfig
import com.movie.yqs.net.entity.AdInfoBean
import com.movie.yqs.net.entity.EpInfoBean
import com.movie.yqs.net.entity.VideoPlaybackInfo
import com.movie.yqs.net.entity.VideoPlayer
import com.movie.yqs.net.entity.Watermark
import com.movie.yqs.net.entity.WatermarkHandler
import com.movie.yqs.util.launchCatching
import com.movie.yqs.util.launchRequest
import kotlin.concurrent.withLock
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.launch
import app.cast.LogUtils

class VideoPlayViewModel : BaseViewModel() {

    /**
     * Watch record for videoId found by openVideo; null when this video has no history, which
     * sends line selection down the VIP/default branch.
     */
    var playbackInfo: VideoPlaybackInfo? = null

    /**
     * True only after a play URL request returns code 200; selectPlayer clears it before asking
     * for a new URL.
     */
    var urlReady = false

    /**
     * Last progress given to onProgressUpdate, stored raw before the save thresholds apply;
     * pushVideo sends this value.
     */
    var playProgress = 0L

    var playerList: ArrayList<VideoPlayer>? = null
    var currentPlayer: VideoPlayer? = null
    var resolutionList: ArrayList<EpInfoBean>? = null
    /**
     * Indexes into playerList and currentPlayer's ep_list; findEpisodeId reads ep_list at
     * episodeIndex, so episodeIndex has to stay in range for the current line.
     */
    var playerIndex = 0
    var episodeIndex = 0
    var videoId = -1

    val videoName = SafeMutableLiveData<String>()
    val coverUrl = SafeMutableLiveData<String>()
    val score = SafeMutableLiveData<String>()
    val tagList = SafeMutableLiveData<ArrayList<String?>>()
    val introduction = SafeMutableLiveData<String>()
    val commentCount = SafeMutableLiveData<Int>()
    val showLogin = SafeMutableLiveData<Boolean>()
    /**
     * Shown only when the detail reports is_finished == 0; any other value hides it.
     */
    val finishedVisibility = SafeMutableLiveData<Int>(View.GONE)

    val actorNames = SafeMutableLiveData<List<String>>()
    val directorNames = SafeMutableLiveData<List<String>>()

    val pauseAd = SafeMutableLiveData<AdInfoBean>()
    val photoAd = SafeMutableLiveData<AdInfoBean>()
    val textAd = SafeMutableLiveData<AdInfoBean>()
    val watermarks = SafeMutableLiveData<ArrayList<Watermark>>()


    /**
     * Ids of the watermarks whose interval contains the current progress; set to an empty list
     * once the user is VIP.
     */
    val shownWatermarkIds = SafeMutableLiveData<ArrayList<Int>>()

    /**
     * 通过不同的 剧集id 播放有关
     */

    var playUrl = ""

    /**
     * -1 means no episode; openVideo treats any value <= 0 as "nothing clicked" and falls back to
     * the saved record's epId.
     */
    var episodeId = -1

    /**
     * Empty until pickResolution runs; it is kept across episode switches, so a chosen resolution
     * sticks whenever the new list still offers it.
     */
    var resolution = ""

    var playLineId = -1

    /**
     * Posted only after a play URL is ready, so observers can start playback from this value.
     */
    val playEpisodeIndex = SafeMutableLiveData<Int>()

    val resolutionUrlReady = SafeMutableLiveData<Boolean>()

    val retryState = SafeMutableLiveData<Boolean>()
    val noPlayerFlag = SafeMutableLiveData<Boolean>()

    var startPosition = -1L

    /**
     * Created without replay, so pairs emitted before openVideo starts its collectors are dropped;
     * the collectors apply conflate, so a slow save only sees the newest pair.
     */
    val progressFlow = MutableSharedFlow<Pair<Long, Long>>()
    val watermarkFlow = MutableSharedFlow<Pair<Long, Long>>()
    /**
     * Each handler's interval is tested against progress, and the watermarkList ids of every
     * matching handler are shown.
     */
    val watermarkHandlers = ArrayList<WatermarkHandler>()
    /**
     * Last id list posted, kept so that unchanged results are not posted again.
     */
    val watermarkList = ArrayList<Int>()

    /**
     * Sets videoId, episodeId and startPosition first, then launches three separate requests whose
     * completion order is not fixed.
     */
    fun openVideo(videoId: Int, episodeId: Int, startPosition: Long) {
        this.videoId = videoId
        this.episodeId = episodeId
        this.startPosition = startPosition
        // 拿到之前的观看记录
        playbackInfo = PlayProgressSync.lock.writeLock().withLock {
            // The lookup holds the same write lock that onProgressUpdate holds while it reorders
            // and saves this list; the first record with a matching videoId wins.
            val list = PlayProgressSync.getPlaybackList()
            var found: VideoPlaybackInfo? = null
            for (index in 0 until list.size) {
                if (list[index].videoId == videoId) {
                    found = list[index]
                    break
                }
            }
            found
        }
        // 详情
        viewModelScope.launchCatching({
            val map = NetConfig.commonParams()
            map["video_id"] = this@VideoPlayViewModel.videoId
            val dataResult = ApiServices.api().getVideoInfo(map)
            // Any code other than 200, here or in the two nested requests, shows a toast and sets
            // loadFailed.
            if (dataResult.code == 200) {
                dataResult.data.apply {
                    videoName.setValue(video_name)
                    coverUrl.setValue(vertical_url)
                    this@VideoPlayViewModel.score.setValue(score)
                    this@VideoPlayViewModel.introduction.setValue(introduction)
                    commentCount.setValue(comment_count)
                    finishedVisibility.setValue(if (is_finished == 0) View.VISIBLE else View.GONE)
                    // The tag list starts with year and area_name, which can be null, so the
                    // element type is String?.
                    tagList.setValue(arrayListOf<String?>().apply {
                        add(year)
                        add(area_name)
                        tag_list.forEach { add(it.tag_name) }
                    })
                    // A null actor or director list becomes an empty list, and each name gets an
                    // "@" prefix, e.g. "Li" becomes "@Li".
                    actorNames.setValue(actor_list?.map { "@" + it.name } ?: arrayListOf())
                    directorNames.setValue(director_list?.map { "@" + it.name } ?: arrayListOf())
                    playerList = player_list
                    // With no lines, noPlayerFlag is posted and the coroutine returns before any
                    // resolution or URL request.
                    if (playerList.isNullOrEmpty()) {
                        noPlayerFlag.setValue(true)
                        return@launchCatching
                    }
                    // 更新播放相关的信息
                    playbackInfo?.apply {
                        // 根据点击的 episodeId 来切换播放源；没有点击的剧集时用观看记录里的
                        val clickedEpId = this@VideoPlayViewModel.episodeId.takeIf { it > 0 } ?: epId
                        // The first line whose ep_list holds the clicked id wins, e.g. lines A(eps
                        // 10, 11) and B(eps 11, 12) with id 11 pick A with episodeIndex 1;
                        // return@apply then skips the fallback below.
                        playerList?.forEachIndexed { index, videoPlayer ->
                            val epIndex =
                                videoPlayer.ep_list.indexOfFirst { it.ep_id == clickedEpId }
                            if (epIndex != -1) {
                                playerIndex = index
                                currentPlayer = videoPlayer
                                episodeIndex = epIndex
                                this@VideoPlayViewModel.episodeId = findEpisodeId()
                                return@apply
                            }
                        }
                        // 没有与点击的 episodeId 匹配的 直接按照默认来播放
                        if (currentPlayer == null) {
                            // 默认是第一条剧集
                            episodeIndex = 0
                            // 默认是第一种播放渠道
                            playerIndex = 0
                            currentPlayer = playerList!![0]
                            this@VideoPlayViewModel.episodeId = findEpisodeId()
                        }
                    } ?: run {
                        // 默认剧集 点击的哪一条
                        episodeIndex = 0
                        // 默认的播放渠道 根据是否是会员来选择播放渠道
                        if (UserManager.isVip()) {
                            // vip
                            playerIndex = playerList?.indexOfFirst { it.is_vip == 1 } ?: 0
                            if (playerIndex == -1) {
                                playerIndex = 0
                                currentPlayer = playerList!![0]
                            } else {
                                currentPlayer = playerList?.get(playerIndex)
                            }
                        } else {
                            // 非会员
                            playerIndex = 0
                            currentPlayer = playerList!![0]
                        }
                        // 点击的剧集在这条线路里时播放它
                        currentPlayer?.ep_list?.indexOfFirst { it.ep_id == this@VideoPlayViewModel.episodeId }
                            ?.takeIf { it != -1 }?.let { episodeIndex = it }
                        // If the clicked id is not on the chosen line, episodeIndex stays 0, so
                        // episodeId becomes that line's first episode.
                        this@VideoPlayViewModel.episodeId = findEpisodeId()
                    }
                    // Falls back to 0 when no line is chosen, the same as selectPlayer's fallback.
                    playLineId = currentPlayer?.play_line_id ?: 0

                    val map = NetConfig.commonParams()
                    map["ep_id"] = this@VideoPlayViewModel.episodeId
                    // Resolutions are fetched for each episode id; pickResolution then chooses
                    // from this list before the URL request.
                    val resolutionResult = ApiServices.api().getEpList(map)
                    if (resolutionResult.code == 200) {
                        resolutionList = resolutionResult.data.ep_detail_list
                        val resolution = pickResolution()
                        val playResult = NetConfig.requestPlayUrl(this@VideoPlayViewModel.episodeId, playLineId, resolution)
                        if (playResult.code == 200) {
                            urlReady = true
                            playUrl = playResult.data.play_url
                            playEpisodeIndex.setValue(episodeIndex)
                            // 开启记录任务
                            viewModelScope.launch {
                                progressFlow.conflate()
                                    .collect { (progress, duration) ->
                                        onProgressUpdate(progress, duration)
                                    }
                            }
                            // Checked once, when the URL arrives; if the user becomes VIP later,
                            // each update clears the shown ids instead.
                            if (!UserManager.isVip()) {
                                viewModelScope.launch {
                                    watermarkFlow.conflate()
                                        .collect { (progress, duration) ->
                                            if (UserManager.isVip()) {
                                                shownWatermarkIds.setValue(arrayListOf())
                                                return@collect
                                            }
                                            // Takes the ids of every handler whose interval
                                            // contains progress, in handler order, e.g. intervals
                                            // 0..10 with ids [1, 2] and 5..20 with [3] give [1, 2,
                                            // 3] at progress 7.
                                            val ids =
                                                watermarkHandlers.filter { progress in it.interval }
                                                    .flatMap { it.watermarkList }
                                            // List equality compares contents in order, so
                                            // LiveData is posted only when the ids or their order
                                            // change.
                                            if (ids != watermarkList) {
                                                watermarkList.clear()
                                                watermarkList.addAll(ids)
                                                shownWatermarkIds.setValue(watermarkList)
                                                LogUtils.d("avg", "更新水印--------duration:$duration---progress" + "$progress--ids$ids")
                                            } else {
                                                LogUtils.d("avg", "没有变化--------duration:$duration---progress" + "$progress--ids$ids")
                                            }
                                        }
                                }
                            }
                        } else {
                            Toaster.show("视频加载失败")
                            loadFailed.setValue(true)
                        }
                    } else {
                        Toaster.show("视频加载失败")
                        loadFailed.setValue(true)
                    }
                }
            } else {
                Toaster.show("视频加载失败")
                loadFailed.setValue(true)
            }
        }, ViewModelResultCallback(this, 2))

        // 详情页广告
        viewModelScope.launchRequest({
            // Runs independently of the detail request; its result goes only to the callback.
            val map = NetConfig.commonParams()
            ApiServices.adApi().getDetailAd(map)
        }, ViewModelResultCallback(this, 5))

        // 视频水印
        viewModelScope.launchRequest({
            val map = NetConfig.commonParams()
            // Watermarks are requested for the same videoId; their result is handled by the
            // callback.
            map["video_id"] = this@VideoPlayViewModel.videoId
            ApiServices.api().getVideoWatermark(map)
        }, ViewModelResultCallback(this, 4))
    }

    /**
     * 投屏
     */
    fun connectTvCode(code: String) {
        // The device name joins the build brand and model with a space; PushVideoCallback is given
        // the code to handle a successful connect.
        viewModelScope.launchRequest({
            val map = NetConfig.commonParams()
            map["broadcast_code"] = code
            map["device_name"] = "${Build.BRAND} ${Build.MODEL}"
            ApiServices.api().connectTv(map)
        }, PushVideoCallback(code, this), ResultMessageHandler(29))
    }

    /**
     * Returns -1 when there is no current line or its ep_list is null; an episodeIndex outside
     * ep_list throws IndexOutOfBoundsException.
     */
    fun findEpisodeId() = currentPlayer?.ep_list?.get(episodeIndex)?.ep_id ?: -1

    // 选择一个分辨率
    fun pickResolution(): String {
        // 选择之前都没有选中过分辨率 默认把对应的需要选中
        if (resolutionList?.indexOfFirst { it.resolution == resolution } == -1) {
            resolution = if (UserManager.isVip()) {
                resolutionList?.firstOrNull { it.resolution == "hd" }?.resolution ?: "sd"
            } else {
                resolutionList?.firstOrNull { it.default_select }?.resolution ?: "sd"
            }
        }
        return resolution
    }

    // 获取分辨率展示的文字
    fun getResolutionLabel(): String {
        // Falls back to the fixed label when the list has no entry for the current resolution.
        return resolutionList?.firstOrNull { it.resolution == resolution }?.show_name ?: "高清"
    }

    fun selectPlayer(playerIndex: Int, episodeIndex: Int) {
        // urlReady stays false if either request fails, and in that case nothing is posted and no
        // toast is shown.
        urlReady = false
        this.episodeIndex = episodeIndex
        // 切换渠道
        if (this.playerIndex != playerIndex) {
            this.playerIndex = playerIndex
            // playerList.get throws if playerIndex is out of range; playLineId is changed only
            // when the line actually changes.
            currentPlayer = playerList?.get(playerIndex)
            playLineId = currentPlayer?.play_line_id ?: 0
        }
        viewModelScope.launchCatching({
            // episodeId is recomputed inside the coroutine from the new line and index before the
            // resolution request.
            episodeId = findEpisodeId()
            val map = NetConfig.commonParams()
            map["ep_id"] = episodeId
            val resolutionResult = ApiServices.api().getEpList(map)
            if (resolutionResult.code == 200) {
                resolutionList = resolutionResult.data.ep_detail_list
                val resolution = pickResolution()
                val playResult = NetConfig.requestPlayUrl(episodeId, playLineId, resolution)
                if (playResult.code == 200) {
                    urlReady = true
                    playUrl = playResult.data.play_url
                    // 开始播放
                    playEpisodeIndex.setValue(episodeIndex)
                }
            }
        })
    }


    /**
     * Called by the progressFlow collector with each conflated pair.
     */
    fun onProgressUpdate(progress: Long, duration: Long) {
        playProgress = progress
        // No save for a duration under 30000 or progress under 5000; e.g. (4000, 60000) only
        // updates playProgress.
        if (duration < 30000 || progress < 5000) return
        LogUtils.d("avg", "${videoId}保存播放进度: $episodeId --  -- $progress/$duration")
        // These values are read here, on the caller's thread, before the save moves to IO, so an
        // episode switch on the main thread can't change them halfway.
        val id = videoId
        val epId = episodeId
        val epName = currentPlayer?.ep_list?.get(episodeIndex)?.ep_name ?: ""
        val cover = coverUrl.value ?: ""
        val videoTitle = videoName.value ?: ""
        viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) {
            // Same lock as the lookup in openVideo, so the list is not read while it is being
            // reordered.
            PlayProgressSync.lock.writeLock().withLock {
                val list = PlayProgressSync.getPlaybackList()
                var playback: VideoPlaybackInfo? = null
                for (index in 0 until list.size) {
                    if (list[index].videoId == id) {
                        playback = list[index]
                        break
                    }
                }
                if (playback != null) {
                    // An existing record keeps its stored videoTitle; only a new record takes the
                    // current title.
                    playback.epId = epId
                    // Integer division by 1000, e.g. 65432 is saved as 65.
                    playback.duration = duration / 1000
                    playback.lastPlayTime = progress / 1000
                    playback.epTitle = epName
                    playback.videoCoverUrl = cover
                    // 移到最前面
                    list.remove(playback)
                    list.add(0, playback)
                } else {
                    // 最多保留 20 条记录
                    if (list.size >= 20) {
                        // Drops the last, oldest record before inserting at index 0, so the list
                        // never grows past 20.
                        list.removeAt(list.size - 1)
                    }
                    val newPlayback = VideoPlaybackInfo()
                    newPlayback.videoId = id
                    newPlayback.epId = epId
                    newPlayback.epTitle = epName
                    newPlayback.lastPlayTime = progress / 1000
                    newPlayback.duration = duration / 1000
                    newPlayback.videoCoverUrl = cover
                    newPlayback.videoTitle = videoTitle
                    list.add(0, newPlayback)
                }
                // The whole list is serialized to JSON and written under playbackKey while the
                // lock is still held.
                PlayProgressSync.mmkv.encode(PlayProgressSync.playbackKey, PlayProgressSync.gson.toJson(list))
            }
        }
    }


}
