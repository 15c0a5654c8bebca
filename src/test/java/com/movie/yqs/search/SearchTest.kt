/*
 * UI tests of SearchActivity and SearchResultActivity against TestServer. Guessed keywords load as
 * four labels, and tapping one must record it first in SearchHistoryManager and start the result
 * screen. The test then builds that screen from the recorded intent, because Robolectric records
 * startActivity without running it. A keyword with no match must show the empty view, and a new
 * search from there must bring back results. The first rank tab must list its channel's videos by
 * views.
 */
package com.movie.yqs.search

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.movie.yqs.R
import com.movie.yqs.TestServer
import com.movie.yqs.TestServer.Companion.waitFor
import com.movie.yqs.my.SearchHistoryManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchTest {

    private val server = TestServer()

    @After
    fun stop() = server.stop()

    @Test
    fun guessedKeywordSearchesMatchingVideosAndIsKeptInHistory() {
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().visible().get()
        // Four label children mean the guessed keywords have arrived; the search hint is checked
        // against the same load.
        waitFor { search.mBinding.labelView.childCount == 4 }
        assertEquals("流浪星球", search.mBinding.etSearch.hint)
        // 猜你想搜的 "星球"
        search.mBinding.labelView.getChildAt(0).performClick()
        // The history is already updated when the click returns, before any result screen exists,
        // with the newest keyword first.
        assertEquals("星球", SearchHistoryManager.getHistoryList().first())

        // The recorded intent carries the keyword to the result screen built next.
        val intent = shadowOf(search).nextStartedActivity
        val result = Robolectric.buildActivity(SearchResultActivity::class.java, intent).setup().visible().get()
        waitFor { result.searchResultPageAdapter.items.isNotEmpty() }
        assertEquals(listOf("流浪星球", "星球往事"), result.searchResultPageAdapter.items.map { it.title })
    }

    @Test
    fun keywordWithoutMatchShowsTheEmptyState() {
        val result = Robolectric.buildActivity(SearchResultActivity::class.java,
            android.content.Intent().putExtra("keyword", "没有这部片")).setup().visible().get()
        // findViewById may return null until the empty view is inflated; isShown also requires
        // every ancestor to be visible, so the wait ends only once the empty state is really on
        // screen.
        waitFor { result.findViewById<TextView>(R.id.tv_empty)?.isShown == true }
        assertEquals("没有搜索到相关内容", result.findViewById<TextView>(R.id.tv_empty).text.toString())
        assertTrue(result.searchResultPageAdapter.items.isEmpty())
        assertEquals(View.VISIBLE, result.findViewById<View>(R.id.tv_empty).visibility)
    }

    /** A finger tap at the middle of [view], dispatched from the window so a view on top takes it. */
    private fun tap(view: View) {
        // Window coordinates match the root view's, so the event lands at the centre of view
        // wherever it sits in the layout.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        // DOWN then UP at the same time and point makes a tap with no movement.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
    }

    @Test
    fun newSearchAfterNoMatchShowsTheResults() {
        val result = Robolectric.buildActivity(SearchResultActivity::class.java,
            Intent().putExtra("keyword", "没有这部片")).setup().visible().get()
        waitFor { result.findViewById<TextView>(R.id.tv_empty)?.isShown == true }
        result.mBinding.etSearch.setText("星")
        tap(result.mBinding.tvSearch)
        waitFor { result.searchResultPageAdapter.items.isNotEmpty() }
        // Every result must contain the typed text, and the list must have replaced the empty
        // view.
        assertTrue(result.searchResultPageAdapter.items.all { it.title.contains("星") })
        assertTrue(result.mBinding.recyclerView.isShown)
        assertFalse(result.findViewById<View>(R.id.tv_empty).isShown)
    }

    @Test
    fun firstChannelRankListsItsVideosByViews() {
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().visible().get()
        // Rank pages that have not loaded keep empty adapters; keeping only loaded pages lets
        // single() below demand that exactly one, the first channel's, has items.
        val loaded = { search.supportFragmentManager.fragments.filterIsInstance<RankPageFragment>().filter { it.rankPageAdapter.items.isNotEmpty() } }
        waitFor { loaded().isNotEmpty() }
        // 电视剧 (classify 1), most viewed first
        assertEquals(listOf("城市猎人", "流浪星球", "山海之间"), loaded().single().rankPageAdapter.items.map { it.title })
    }
}
