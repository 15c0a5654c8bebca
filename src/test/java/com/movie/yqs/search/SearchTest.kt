package com.movie.yqs.search

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.movie.yqs.R
import com.movie.yqs.my.SearchHistoryManager
import com.movie.yqs.net.NetConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
class SearchTest {

    private lateinit var server: ApiServer

    @Before
    fun startServer() {
        server = ApiServer(0, ServerState.load(File("stubs/server/seed.json"))).start()
        NetConfig.setBaseUrl("http://127.0.0.1:${server.port}/")
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun guessedKeywordSearchesMatchingVideosAndIsKeptInHistory() {
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().visible().get()
        waitFor { search.mBinding.labelView.childCount == 4 }
        assertEquals("流浪星球", search.mBinding.etSearch.hint)
        // 猜你想搜的 "星球"
        search.mBinding.labelView.getChildAt(0).performClick()
        assertEquals("星球", SearchHistoryManager.getHistoryList().first())

        val intent = shadowOf(search).nextStartedActivity
        val result = Robolectric.buildActivity(SearchResultActivity::class.java, intent).setup().visible().get()
        waitFor { result.searchResultPageAdapter.items.isNotEmpty() }
        assertEquals(listOf("流浪星球", "星球往事"), result.searchResultPageAdapter.items.map { it.title })
    }

    @Test
    fun keywordWithoutMatchShowsTheEmptyState() {
        val result = Robolectric.buildActivity(SearchResultActivity::class.java,
            android.content.Intent().putExtra("keyword", "没有这部片")).setup().visible().get()
        waitFor { result.findViewById<TextView>(R.id.tv_empty)?.isShown == true }
        assertEquals("没有搜索到相关内容", result.findViewById<TextView>(R.id.tv_empty).text.toString())
        assertTrue(result.searchResultPageAdapter.items.isEmpty())
        assertEquals(View.VISIBLE, result.findViewById<View>(R.id.tv_empty).visibility)
    }
}
