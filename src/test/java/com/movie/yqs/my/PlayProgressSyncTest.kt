/*
 * Checks the round trip of watch history. A locally stored playback entry is uploaded by
 * PlayProgressSync.sync and read back through MyViewModel.syncVideoHistory with its title and
 * position intact.
 */
package com.movie.yqs.my

import com.movie.yqs.TestServer
import com.movie.yqs.TestServer.Companion.waitFor
import com.movie.yqs.net.entity.VideoPlaybackInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayProgressSyncTest {

    private val server = TestServer().apply { logIn() }

    @After
    fun stop() = server.stop()

    @Test
    fun watchedVideoIsUploadedAndListedAfterSync() {
        val watched = VideoPlaybackInfo().apply { videoId = 101; epId = 3; videoTitle = "长夜"; lastPlayTime = 90 }
        // The local store holds a JSON list of VideoPlaybackInfo under playbackKey.
        PlayProgressSync.mmkv.encode(PlayProgressSync.playbackKey, PlayProgressSync.gson.toJson(listOf(watched)))
        PlayProgressSync.sync()
        waitFor { server.state.obj("play_history").has("1") }
        // Clearing the local list afterwards means the history read next can only have come from
        // the server.
        PlayProgressSync.mmkv.encode(PlayProgressSync.playbackKey, "")

        val my = MyViewModel()
        my.syncVideoHistory()
        // videoHistory's value is untyped, so it is cast to a list before checking.
        waitFor { (my.videoHistory.value as List<*>?)?.isNotEmpty() == true }
        val history = my.videoHistory.value as List<*>
        assertEquals("长夜", (history[0] as VideoPlaybackInfo).videoTitle)
        assertEquals(90L, (history[0] as VideoPlaybackInfo).lastPlayTime)
    }
}
