package com.movie.yqs.video.detail

import com.movie.yqs.util.ImageLoader
import com.movie.yqs.databinding.DialogVideoSpeedBinding
import com.movie.yqs.video.detail.dialog.VideoSpeedLandDialog
import android.content.Intent
import android.os.Looper
import android.widget.TextView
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

    @After
    fun stop() = server.stop()

    private fun open(videoId: Int, startPosition: Long = 0): VideoPlayActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity::class.java).putExtra(VideoPlayActivity.VIDEO_ID, videoId)
            .putExtra(VideoPlayActivity.START_POSITION, startPosition)
        val activity = Robolectric.buildActivity(VideoPlayActivity::class.java, intent).setup().get()
        waitFor { activity.mViewModel.urlReady }
        return activity
    }

    private fun title(activity: VideoPlayActivity) = activity.player.findViewById<TextView>(R.id.title).text.toString()

    private fun playRequests() = server.state.list("play_requests").map { it.asJsonObject }

    @Test
    fun openingVideoShowsTitleAndEpisodesAndAsksForItsPlayUrl() {
        val activity = open(1)
        assertEquals("山河故人 第1集", title(activity))
        assertEquals(listOf("第1集", "第2集", "第3集"), activity.episodeAdapter.items.map { it.ep_name })
        assertEquals(1001, playRequests().single()["ep_id"].asInt)
        assertEquals("http://127.0.0.1/play/101/1001/sd.m3u8", activity.mViewModel.playUrl)
    }

    @Test
    fun switchingEpisodeOrResolutionAsksForTheNewUrl() {
        val activity = open(1)
        activity.player.findViewById<android.view.View>(R.id.next).performClick()
        waitFor { title(activity) == "山河故人 第2集" }
        assertEquals("http://127.0.0.1/play/101/1002/sd.m3u8", activity.mViewModel.playUrl)

        activity.switchType()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(1))
        waitFor { activity.mViewModel.playUrl.endsWith("/hd.m3u8") }
        assertEquals("hd", playRequests().last()["resolution"].asString)
        assertEquals("高清", activity.player.tv_switch_type.text.toString())
    }

    @Test
    fun resumingFromHistoryStartsAtTheSavedPosition() {
        val activity = open(1, 90_000)
        waitFor { activity.player.currentPositionWhenPlaying >= 90_000 }
    }

    @Test
    fun aStutterReportedPastTheLimitSwitchesToTheBackupUrl() {
        val activity = open(1)
        activity.stutterPlay()
        waitFor { activity.mViewModel.playUrl == "http://127.0.0.1/biz/1001/sd.m3u8" }
        assertEquals(1001, server.state.list("stutter_reports").single().asJsonObject["episode_id"].asInt)
    }

    @Test
    fun aPlaybackErrorIsReported() {
        val activity = open(1)
        activity.player.onError(1, 0)
        waitFor { server.state.list("play_errors").size() > 0 }
        val report = server.state.list("play_errors").single().asJsonObject
        assertEquals(1001, report["episode_id"].asInt)
        assertEquals(activity.mViewModel.playUrl, report["play_domain"].asString)
    }

    @Test
    fun collectAndFollowOnTheDetailsTabReachTheServer() {
        server.logIn()
        val activity = open(1)
        waitFor { activity.supportFragmentManager.fragments.any { it is VideoDetailFragment && it.isResumed } }
        val details = activity.supportFragmentManager.fragments.first { it is VideoDetailFragment } as VideoDetailFragment
        waitFor { details.mViewModel.collectStatus.value == false && details.mViewModel.followStatus.value == false }
        details.mBinding.tvCollect.performClick()
        details.mBinding.tvFollow.performClick()
        waitFor { details.mBinding.tvCollect.text == "已收藏" && details.mBinding.tvFollow.text == "已追剧" }
        assertTrue(server.state.list("collects").any { it.asJsonObject["user_id"].asInt == 1 && it.asJsonObject["video_id"].asInt == 1 })
        assertEquals(1, server.state.obj("follows")["1"].asJsonArray.single().asInt)
    }

    @Test
    fun skipTimesSetForAVideoAreReadBackByTheNextPlayer() {
        val activity = open(1)
        ImageLoader.lastClickTime = 0
        activity.player.findViewById<android.view.View>(R.id.iv_set).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("VideoSettingDialogFragment") as com.movie.yqs.video.detail.dialog.VideoSettingDialog
        dialog.listener!!.onJumpTimeChange(60_000, 90_000) // the dialog's skip sliders report here
        val next = open(1)
        assertEquals(60_000L, next.player.jumpHeadTime)
        assertEquals(90_000L, next.player.jumpEndTime)
    }

    @Test
    fun aLoggedOutUsersCommentOpensLogin() {
        val activity = open(1)
        activity.mBinding.tabThird.performClick()
        waitFor { activity.supportFragmentManager.fragments.any { it is VideoCommentFragment && it.isResumed } }
        val comments = activity.supportFragmentManager.fragments.first { it is VideoCommentFragment } as VideoCommentFragment
        comments.mBinding.flSendBox.performClick()
        waitFor { activity.registerLoginPopup != null }
        assertTrue(activity.registerLoginPopup is com.movie.yqs.my.account.RegisterLoginPopup)
    }

    @Test
    fun speedDialogChangesThePlayersSpeed() {
        val activity = open(1)
        val full = activity.player.startWindowFullscreen(activity, true, true) as MaLaiVideoPlayer
        ImageLoader.lastClickTime = 0 // the player drops a click within a second of the last one
        full.findViewById<TextView>(R.id.tv_speed).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("VideoSpeedLandDialog") as VideoSpeedLandDialog
        val options = (dialog.mBinding as DialogVideoSpeedBinding).llSpeedList
        (0 until options.childCount).map { options.getChildAt(it) as TextView }.first { it.text == "2.0x" }.performClick()
        assertEquals(2.0f, full.speed)
    }
}
