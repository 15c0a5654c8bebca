/*
 * Drives VideoPlayActivity against TestServer under Robolectric. It covers play-URL requests by
 * episode and resolution, resuming, the backup URL on stutter, error reports, collect and follow,
 * skip times, the login popup, the speed dialog, the pause ad, a timed watermark, history on
 * leave, and moving on at an episode's end. open builds each screen from an intent, records its
 * controller in screens and waits for urlReady, so each test starts from a resolved play URL.
 * Server lists such as play_requests, stutter_reports and play_errors prove requests reached the
 * server, and playback state is read from the GSYVideoManager singleton.
 */
package com.movie.yqs.video.detail

import com.movie.yqs.util.ImageLoader
import com.movie.yqs.databinding.DialogVideoSpeedBinding
import com.movie.yqs.video.detail.dialog.VideoSpeedLandDialog
import android.content.Intent
import android.os.Looper
import android.graphics.SurfaceTexture
import android.view.TextureView
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.enums.PopupStatus
import com.movie.yqs.my.PlayProgressSync
import com.movie.yqs.my.UserManager
import com.shuyu.gsyvideoplayer.GSYVideoManager
import java.util.concurrent.TimeUnit
import kotlin.concurrent.write
import org.robolectric.android.controller.ActivityController
import com.movie.yqs.R
import com.movie.yqs.TestServer
import com.movie.yqs.TestServer.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class VideoPlayActivityTest {

    private val server = TestServer()
    /**
     * Every controller built by open, including the second screen in the skip-time test; stop
     * closes the ones still alive.
     */
    private val screens = ArrayList<ActivityController<VideoPlayActivity>>()

    /**
     * Leaves the screens and waits for the play-progress saves they started on IO threads (under
     * the history lock), which would otherwise outlive the test; the history is kept in MMKV's
     * static store, so it is cleared for the next test.
     */
    @After
    fun stop() {
        // Screens already destroyed are skipped.
        screens.filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        PlayProgressSync.lock.write { PlayProgressSync.mmkv.encode(PlayProgressSync.playbackKey, "") }
        server.stop()
    }

    private fun open(videoId: Int, startPosition: Long = 0): VideoPlayActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity::class.java).putExtra(VideoPlayActivity.VIDEO_ID, videoId)
            .putExtra(VideoPlayActivity.START_POSITION, startPosition)
        val activity = Robolectric.buildActivity(VideoPlayActivity::class.java, intent).setup().also { screens.add(it) }.get()
        // urlReady marks the play URL as fetched, by which point the title, episodes and playUrl
        // checked by callers are set.
        waitFor { activity.mViewModel.urlReady }
        return activity
    }

    private fun commentsTab(activity: VideoPlayActivity): VideoCommentFragment {
        // Waiting for isResumed makes sure the comment fragment's views and observers are live
        // before the test touches them.
        activity.mBinding.tabThird.performClick()
        waitFor { activity.supportFragmentManager.fragments.any { it is VideoCommentFragment && it.isResumed } }
        return activity.supportFragmentManager.fragments.first { it is VideoCommentFragment } as VideoCommentFragment
    }

    private fun title(activity: VideoPlayActivity) = activity.player.findViewById<TextView>(R.id.title).text.toString()

    /**
     * Every play-URL request the server received, in order.
     */
    private fun playRequests() = server.state.list("play_requests").map { it.asJsonObject }

    @Test
    fun openingVideoShowsTitleAndEpisodesAndAsksForItsPlayUrl() {
        val activity = open(1)
        assertEquals("山河故人 第1集", title(activity))
        assertEquals(listOf("第1集", "第2集", "第3集"), activity.episodeAdapter.items.map { it.ep_name })
        // single() shows that opening asks for the URL once, for episode id 1001.
        assertEquals(1001, playRequests().single()["ep_id"].asInt)
        assertEquals("http://127.0.0.1/play/101/1001/sd.m3u8", activity.mViewModel.playUrl)
    }

    @Test
    fun switchingEpisodeOrResolutionAsksForTheNewUrl() {
        val activity = open(1)
        activity.player.findViewById<android.view.View>(R.id.next).performClick()
        waitFor { title(activity) == "山河故人 第2集" }
        // Moving to the next episode changes the episode part of the URL from 1001 to 1002.
        assertEquals("http://127.0.0.1/play/101/1002/sd.m3u8", activity.mViewModel.playUrl)

        activity.switchType()
        // switchType opens a PopupMenu; Robolectric renders nothing to tap, so its listener is
        // called with item 1 directly.
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(1))
        waitFor { activity.mViewModel.playUrl.endsWith("/hd.m3u8") }
        // The newest request is for the new resolution; item 1 is hd, and its label shows on the
        // switch button.
        assertEquals("hd", playRequests().last()["resolution"].asString)
        assertEquals("高清", activity.player.tv_switch_type.text.toString())
    }

    @Test
    fun resumingFromHistoryStartsAtTheSavedPosition() {
        val activity = open(1, 90_000)
        // The position reaching 90000 ms shows the start position from the intent was applied.
        waitFor { activity.player.currentPositionWhenPlaying >= 90_000 }
    }

    @Test
    fun aStutterReportedPastTheLimitSwitchesToTheBackupUrl() {
        val activity = open(1)
        // One reported stutter must be enough here to switch to the /biz/ URL and send one report
        // for episode 1001.
        activity.stutterPlay()
        waitFor { activity.mViewModel.playUrl == "http://127.0.0.1/biz/1001/sd.m3u8" }
        assertEquals(1001, server.state.list("stutter_reports").single().asJsonObject["episode_id"].asInt)
    }

    @Test
    fun aPlaybackErrorIsReported() {
        val activity = open(1)
        // The report must carry the episode and, as play_domain, the URL being played.
        activity.player.onError(1, 0)
        waitFor { server.state.list("play_errors").size() > 0 }
        val report = server.state.list("play_errors").single().asJsonObject
        assertEquals(1001, report["episode_id"].asInt)
        assertEquals(activity.mViewModel.playUrl, report["play_domain"].asString)
    }

    @Test
    fun collectAndFollowOnTheDetailsTabReachTheServer() {
        // Collect and follow need a logged-in user; logIn() with no argument is user 1, as the
        // collects check shows.
        server.logIn()
        val activity = open(1)
        waitFor { activity.supportFragmentManager.fragments.any { it is VideoDetailFragment && it.isResumed } }
        val details = activity.supportFragmentManager.fragments.first { it is VideoDetailFragment } as VideoDetailFragment
        // Waits for both statuses to load as false, so the clicks toggle from a known state
        // instead of racing the first load.
        waitFor { details.mViewModel.collectStatus.value == false && details.mViewModel.followStatus.value == false }
        details.mBinding.tvCollect.performClick()
        details.mBinding.tvFollow.performClick()
        waitFor { details.mBinding.tvCollect.text == "已收藏" && details.mBinding.tvFollow.text == "已追剧" }
        assertTrue(server.state.list("collects").any { it.asJsonObject["user_id"].asInt == 1 && it.asJsonObject["video_id"].asInt == 1 })
        // follows is keyed by user id as a string, each key holding a list of video ids.
        assertEquals(1, server.state.obj("follows")["1"].asJsonArray.single().asInt)
    }

    @Test
    fun skipTimesSetForAVideoAreReadBackByTheNextPlayer() {
        val activity = open(1)
        // Reset so the settings click is not dropped as too soon after an earlier one.
        ImageLoader.lastClickTime = 0
        activity.player.findViewById<android.view.View>(R.id.iv_set).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("VideoSettingDialogFragment") as com.movie.yqs.video.detail.dialog.VideoSettingDialog
        dialog.listener!!.onJumpTimeChange(60_000, 90_000) // the dialog's skip sliders report here
        // A second screen for the same video must read back the head and end skip times reported
        // through the first screen's dialog.
        val next = open(1)
        assertEquals(60_000L, next.player.jumpHeadTime)
        assertEquals(90_000L, next.player.jumpEndTime)
    }

    @Test
    fun aLoggedOutUsersCommentOpensLoginWhichClosesAfterLoggingIn() {
        val activity = open(1)
        val comments = commentsTab(activity)
        comments.mBinding.flSendBox.performClick()
        // The send box opens the login popup for a logged-out user; logging in through it must
        // close it.
        waitFor { activity.registerLoginPopup?.popupStatus == PopupStatus.Show }
        val popup = activity.registerLoginPopup!!
        popup.findViewById<EditText>(R.id.et_phone).setText("13800000002")
        popup.findViewById<EditText>(R.id.et_password).setText("654321")
        popup.findViewById<View>(R.id.btn_login).performClick()
        waitFor { UserManager.isLoggedIn() && popup.popupStatus == PopupStatus.Dismiss }
    }

    @Test
    fun loggingInOnAnotherScreenUpdatesTheCommentHintOnReturn() {
        val activity = open(1)
        val comments = commentsTab(activity)
        // The screen goes to the background while the login happens elsewhere; on coming back, the
        // hint must show the logged-in text.
        screens.last().pause().stop()
        com.movie.yqs.my.account.AccountViewModel().login("13800000002", "654321")
        waitFor { UserManager.isLoggedIn() }
        screens.last().restart().start().resume()
        waitFor { comments.mBinding.tvSendCommentBox.text.toString() == "点击我评论" }
    }

    @Test
    fun speedDialogChangesThePlayersSpeed() {
        val activity = open(1)
        // The speed button lives on the fullscreen player, so the click and the speed check both
        // go to that instance.
        val full = activity.player.startWindowFullscreen(activity, true, true) as MaLaiVideoPlayer
        ImageLoader.lastClickTime = 0 // the player drops a click within a second of the last one
        full.findViewById<TextView>(R.id.tv_speed).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("VideoSpeedLandDialog") as VideoSpeedLandDialog
        val options = (dialog.mBinding as DialogVideoSpeedBinding).llSpeedList
        (0 until options.childCount).map { options.getChildAt(it) as TextView }.first { it.text == "2.0x" }.performClick()
        assertEquals(2.0f, full.speed)
    }

    @Test
    fun pausingShowsThePauseAdAndResumingHidesIt() {
        val activity = open(1)
        // The pause ad can only show once an ad has loaded and playback is running.
        waitFor { activity.player.adInfo != null && GSYVideoManager.instance().isPlaying }
        val start = activity.player.findViewById<View>(R.id.start)
        // The first click on start pauses and shows the ad layer; the second click resumes and
        // hides it.
        start.performClick()
        assertEquals(View.VISIBLE, activity.player.cl_adv.visibility)
        ImageLoader.lastClickTime = 0 // the player drops a click within a second of the last one
        activity.player.iv_adv.performClick()
        // Clicking the ad starts an activity whose data is the ad's link; Robolectric records it
        // instead of launching it.
        assertEquals("http://127.0.0.1/ad/7", shadowOf(activity).nextStartedActivity.dataString)
        start.performClick()
        assertEquals(View.GONE, activity.player.cl_adv.visibility)
    }

    @Test
    fun aTimedWatermarkShowsWhilePlaying() {
        val activity = open(1) // the seed's watermark 1 is for video 1 from 5 s to 60 s
        waitFor { activity.player.watermarks != null && GSYVideoManager.instance().isPlaying }
        // Robolectric draws no hardware layer, so the surface comes up here as it would on a device
        val texture = activity.player.renderProxy.showView as TextureView
        texture.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(0), texture.width, texture.height)
        // The watermark's view is tagged with its id, 1.
        val watermark = activity.player.fl_watermark_adv.findViewWithTag<View>(1)
        assertEquals(View.GONE, watermark.visibility)
        waitFor(1000) { watermark.visibility == View.VISIBLE }
        // The position windows leave room for polling lag past the 5 s start and 60 s end.
        assertTrue(GSYVideoManager.instance().currentPosition in 5_000..7_000)
        waitFor(5000) { watermark.visibility == View.GONE }
        assertTrue(GSYVideoManager.instance().currentPosition in 60_000..66_000)
    }

    @Test
    fun playingFortySecondsThenLeavingPutsTheVideoInHistory() {
        open(1)
        waitFor { GSYVideoManager.instance().isPlaying }
        // idleFor moves the main looper's clock 40 s ahead, running playback ticks without real
        // waiting; pause then starts the history save.
        shadowOf(Looper.getMainLooper()).idleFor(40, TimeUnit.SECONDS)
        screens.single().pause()
        // 39 leaves a second of slack under the 40 s idled, and the duration must match the
        // video's 2700.
        waitFor { PlayProgressSync.getVideoHistoryList().any { it.videoId == 1 && it.lastPlayTime >= 39 && it.duration == 2700L } }
    }

    @Test
    fun anEpisodePlayedToItsEndGoesOnToTheNextAndTheLastStaysEnded() {
        // Sets an 8000 ms episode length for this test only, as the final position check shows;
        // finally clears it so later tests see the normal length.
        System.setProperty("yqs.video.duration", "8000")
        try {
            val activity = open(1)
            waitFor { GSYVideoManager.instance().isPlaying }
            waitFor(1000) { title(activity) == "山河故人 第2集" && GSYVideoManager.instance().isPlaying }
            assertEquals("http://127.0.0.1/play/101/1002/sd.m3u8", activity.mViewModel.playUrl)
            waitFor(1000) { title(activity) == "山河故人 第3集" && GSYVideoManager.instance().isPlaying }
            // After 20 more seconds the last episode must still be showing, stopped at its end of
            // 8000 with nothing further to play.
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.SECONDS)
            assertEquals("山河故人 第3集", title(activity))
            assertEquals(false, GSYVideoManager.instance().isPlaying)
            assertEquals(8000L, GSYVideoManager.instance().currentPosition)
        } finally {
            System.clearProperty("yqs.video.duration")
        }
    }
}
