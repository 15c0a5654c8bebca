package com.movie.yqs.main

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.movie.yqs.R
import com.movie.yqs.TestServer
import com.movie.yqs.TestServer.Companion.waitFor
import com.movie.yqs.find.FindFragment
import com.movie.yqs.home.HomeViewPagerFragment
import com.movie.yqs.my.MyPageFragment
import com.movie.yqs.preview.VideoPreviewFragment
import com.movie.yqs.video.VideoFilterPageFragment
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val server = TestServer()

    @After
    fun stop() = server.stop()

    private fun findText(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun eachBottomTabShowsItsPage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = listOf(
            R.id.ll_home to HomeViewPagerFragment::class.java, R.id.ll_video_filter to VideoFilterPageFragment::class.java,
            R.id.ll_find to FindFragment::class.java, R.id.ll_video_preview to VideoPreviewFragment::class.java,
            R.id.ll_my to MyPageFragment::class.java
        )
        for ((id, page) in tabs.reversed()) {
            main.findViewById<View>(id).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val shown = main.supportFragmentManager.fragments.filter { it.isAdded && !it.isHidden && tabs.any { tab -> tab.second == it.javaClass } }
            assertEquals(listOf(page), shown.map { it.javaClass })
            assertTrue(main.findViewById<View>(id).isSelected)
        }
    }

    @Test
    fun popupAdFromTheServerIsShown() {
        server.state.list("home_ads").add(JsonParser.parseString(
            """{"ad_id":31,"action_url":"","file":"","title":"公告","sub_title":"","remark":"新片今晚上线","position":"indexPopupAd","text":"新片上线","app_title":""}"""))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor(100) { findText(main.window.decorView, "新片今晚上线") != null }
        findText(main.window.decorView, "确定")!!.performClick()
        assertEquals(null, findText(main.window.decorView, "新片今晚上线"))
    }

    @Test
    fun backTwiceExits() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertTrue(!main.isFinishing)
        val exitCode = ExitCatcher.run { main.onKeyDown(KeyEvent.KEYCODE_BACK, back) }
        assertEquals(0, exitCode)
    }
}
