package com.movie.yqs.video

import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import com.movie.yqs.HiltHostActivity
import com.movie.yqs.net.NetConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import server.ServerState
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VideoFilterPageFragmentTest {

    private lateinit var server: ApiServer

    @Before
    fun startServer() {
        server = ApiServer(0, ServerState.load(File("stubs/server/seed.json"))).start()
        NetConfig.setBaseUrl("http://127.0.0.1:${server.port}/")
    }

    @After
    fun stopServer() = server.stop()

    private fun waitUntil(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not met")
    }

    private fun titles(fragment: VideoFilterPageFragment) = fragment.videoAdapter.items.map { it.title }

    @Test
    fun filterTabListsVideosForTheChosenTags() {
        val activity = Robolectric.buildActivity(HiltHostActivity::class.java).setup().get()
        val fragment = VideoFilterPageFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitUntil { titles(fragment).size == 3 }

        // 类型“剧情”
        val rows = fragment.mBinding.llFilter
        fun tag(row: Int, name: String) = (rows.getChildAt(row) as LinearLayout).let { r ->
            (0 until r.childCount).map { r.getChildAt(it) as TextView }.first { it.text == name }
        }
        tag(0, "剧情").performClick()
        waitUntil { titles(fragment) == listOf("山河故人", "长安夜") }
        // 再选年份 2022
        tag(2, "2022").performClick()
        waitUntil { titles(fragment) == listOf("长安夜") }
        assertEquals(true, tag(2, "2022").isSelected)
    }
}
