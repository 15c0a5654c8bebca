/*
 * Hosts VideoFilterPageFragment in HiltHostActivity and waits for the catalogue's first page of 12
 * titles. It then clicks tags in the filter rows and checks that the list narrows. A tag in row 0
 * is chosen, then one in row 2, and the two choices must combine. The chosen tag must also be
 * marked selected.
 */
package com.movie.yqs.video

import android.widget.LinearLayout
import android.widget.TextView
import com.movie.yqs.HiltHostActivity
import com.movie.yqs.TestServer
import com.movie.yqs.TestServer.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VideoFilterPageFragmentTest {

    private val server = TestServer()

    @After
    fun stop() = server.stop()

    private fun titles(fragment: VideoFilterPageFragment) = fragment.videoAdapter.items.map { it.title }

    @Test
    fun filterTabListsVideosForTheChosenTags() {
        val activity = Robolectric.buildActivity(HiltHostActivity::class.java).setup().get()
        val fragment = VideoFilterPageFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitFor { titles(fragment).size == 12 } // the catalogue's first page

        // 类型“剧情”
        val rows = fragment.mBinding.llFilter
        // Each child of llFilter is a row LinearLayout of TextView tags; first throws if no tag in
        // that row has the name.
        fun tag(row: Int, name: String) = (rows.getChildAt(row) as LinearLayout).let { r ->
            (0 until r.childCount).map { r.getChildAt(it) as TextView }.first { it.text == name }
        }
        tag(0, "剧情").performClick()
        waitFor { titles(fragment) == listOf("山河故人", "长安夜") }
        // 再选年份 2022
        tag(2, "2022").performClick()
        // With the row 0 tag still chosen, the row 2 tag cuts the two results to one, so the
        // filters combine rather than replace each other.
        waitFor { titles(fragment) == listOf("长安夜") }
        assertEquals(true, tag(2, "2022").isSelected)
    }
}
