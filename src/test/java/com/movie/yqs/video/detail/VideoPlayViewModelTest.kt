package com.movie.yqs.video.detail

import android.os.Looper
import com.movie.yqs.my.AppConfig
import com.movie.yqs.my.PlayProgressSync
import com.movie.yqs.net.NetConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.ApiServer
import server.ServerState
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VideoPlayViewModelTest {

    private lateinit var server: ApiServer

    @Before
    fun startServer() {
        server = ApiServer(0, ServerState.load(File("stubs/server/seed.json"))).start()
        NetConfig.setBaseUrl("http://127.0.0.1:${server.port}/")
    }

    @After
    fun stopServer() = server.stop()

    /** Runs the main looper until [done] holds (answers come back from the server's thread). */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun savedProgressShowsInHistory() {
        val vm = VideoPlayViewModel()
        vm.openVideo(1, 0, 0)
        waitFor { vm.urlReady }
        runBlocking { vm.startSaveProgressTask(90_000, 600_000) }
        waitFor { PlayProgressSync.getVideoHistoryList().any { it.videoId == 1 } }
        val saved = PlayProgressSync.getVideoHistoryList().first()
        assertEquals(1001, saved.epId)
        assertEquals(90L, saved.lastPlayTime)
        assertEquals("山河故人", saved.videoTitle)
    }

    @Test
    fun pushWithAWrongTvCodeIsRefused() {
        val vm = VideoPlayViewModel()
        vm.connectTvCode("135790")
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("连接失败，请检查验证码是否正确", ShadowToast.getTextOfLatestToast())
        assertEquals("", AppConfig.pushCode)
        assertTrue(server.state.list("tv_devices").none { it.asJsonObject.has("pushes") })
    }
}
