/*
 * Drives VideoPlayViewModel against a TestServer under Robolectric. Each test opens a video and
 * polls with waitFor until urlReady is set. Only then does it check what the model sent to the
 * server, wrote to PlayProgressSync's history, or showed as a toast. Progress is saved and pushes
 * are sent only after that wait, so the episode and playUrl they carry are already resolved.
 */
package com.movie.yqs.video.detail

import com.movie.yqs.TestServer
import com.movie.yqs.TestServer.Companion.waitFor
import com.movie.yqs.my.AppConfig
import com.movie.yqs.my.PlayProgressSync
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VideoPlayViewModelTest {

    private val server = TestServer()

    @After
    fun stop() {
        server.stop()
        // pushCode is a process-wide setting, so a code stored by a successful push would
        // otherwise carry into the next test.
        AppConfig.pushCode = ""
    }

    @Test
    fun savedProgressShowsInHistory() {
        val vm = VideoPlayViewModel()
        vm.openVideo(1, 0, 0)
        waitFor { vm.urlReady }
        // The assertion below expects the 90_000 passed here to come back as lastPlayTime 90, a
        // thousandth of it.
        runBlocking { vm.startSaveProgressTask(90_000, 600_000) }
        // The save reaches the history list asynchronously, so the list is polled rather than read
        // at once.
        waitFor { PlayProgressSync.getVideoHistoryList().any { it.videoId == 1 } }
        val saved = PlayProgressSync.getVideoHistoryList().first()
        // openVideo was given episode 0, and the model is expected to settle on 1001, the same
        // episode the push test sees for video 1.
        assertEquals(1001, saved.epId)
        assertEquals(90L, saved.lastPlayTime)
        assertEquals("山河故人", saved.videoTitle)
    }

    @Test
    fun chosenEpisodeIsPlayedAndASwitchReadiesItsUrl() {
        // no history: the chosen episode, not the first
        val vm = VideoPlayViewModel()
        vm.openVideo(1, 1002, 0)
        waitFor { vm.urlReady }
        assertEquals(1002, vm.episodeId)
        // Keeps the current player and asks for episode index 2, which the next assertion expects
        // to be 1003.
        vm.selectPlayer(vm.playerIndex, 2)
        // The switch readies a new URL, so urlReady is awaited again before episodeId is read.
        waitFor { vm.urlReady }
        assertEquals(1003, vm.episodeId)
        // history at 1003: the chosen 1001 all the same
        runBlocking { vm.startSaveProgressTask(90_000, 600_000) }
        waitFor { PlayProgressSync.getVideoHistoryList().any { it.videoId == 1 } }
        // A fresh model, so this open starts from the history just saved at 1003 rather than from
        // vm's state.
        val again = VideoPlayViewModel()
        again.openVideo(1, 1001, 0)
        waitFor { again.urlReady }
        assertEquals(1001, again.episodeId)
    }

    @Test
    fun pushWithTheTvsCodeSendsTheVideo() {
        val vm = VideoPlayViewModel()
        vm.openVideo(1, 0, 0)
        waitFor { vm.urlReady }
        // The test expects this code to match a device the server knows, while 135790 in the next
        // test is refused.
        vm.connectTvCode("246810")
        waitFor { ShadowToast.getTextOfLatestToast() == "已推送至电视Tv" }
        // Both single() calls throw unless there is exactly one device and exactly one push, so a
        // repeated push fails the test.
        val push = server.state.list("tv_devices").single().asJsonObject.getAsJsonArray("pushes").single().asJsonObject
        assertEquals(1, push["video_id"].asInt)
        assertEquals(1001, push["episode_id"].asInt)
        // The pushed play_url must be the very URL the model resolved for episode 1001.
        assertEquals(vm.playUrl, push["play_url"].asString)
    }

    @Test
    fun pushWithAWrongTvCodeIsRefused() {
        val vm = VideoPlayViewModel()
        vm.connectTvCode("135790")
        // Any toast ends the wait, so the exact failure text is checked afterwards rather than in
        // the condition.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("连接失败，请检查验证码是否正确", ShadowToast.getTextOfLatestToast())
        // A refused code is not kept as pushCode.
        assertEquals("", AppConfig.pushCode)
        // No device record gained a pushes array.
        assertTrue(server.state.list("tv_devices").none { it.asJsonObject.has("pushes") })
    }
}
