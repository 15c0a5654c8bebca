/*
 * Tests the find tab and the screens it leads to against the seeded TestServer. It covers subject
 * columns paging from three to five items, a star opening its videos and then the play screen, a
 * column's subject list opening a subject and search, and an empty column. Fragments are hosted in
 * HiltHostActivity and results are awaited with waitFor, because replies arrive off the main
 * thread. Each navigation is checked through the intent the shadow activity recorded, and that
 * intent then builds the next screen.
 */
package com.movie.yqs.find

import android.content.Intent
import android.os.Looper
import com.movie.yqs.HiltHostActivity
import androidx.recyclerview.widget.RecyclerView
import com.movie.yqs.TestServer
import com.movie.yqs.TestServer.Companion.waitFor
import com.movie.yqs.home.SubVideoActivity
import com.movie.yqs.search.SearchActivity
import com.movie.yqs.video.detail.VideoPlayActivity
import com.movie.yqs.view.gloading.Gloading
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FindPagesTest {

    private val server = TestServer()

    @After
    fun stop() = server.stop()

    /** Taps row [position] (past the adapters' click debounce). */
    private fun tapRow(list: RecyclerView, position: Int) {
        // One second of looper clock is expected to outlast the debounce window. The row must
        // already be laid out, or the !! throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * commitNow attaches FindFragment synchronously. The wait then covers the pager creating its
     * SubjectColumnFragment child.
     */
    private fun findTab(): HiltHostActivity {
        val activity = Robolectric.buildActivity(HiltHostActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, FindFragment.newInstance()).commitNow()
        waitFor { activity.supportFragmentManager.fragments.any { it is SubjectColumnFragment } }
        return activity
    }

    @Test
    fun subjectColumnsLoadPageOneThenPageTwoOnLoadMore() {
        val activity = findTab()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<SubjectColumnFragment>().single()
        // The seed's first page holds three subjects. onLoadMore then appends two more, so items 3
        // and 4 are 悬疑推理 and 喜剧时光.
        waitFor { page.adapter.items.size == 3 }
        assertEquals(listOf("热门专题", "经典回顾", "动画精选"), page.adapter.items.map { it.name })
        // Calls the view model's load-more listener directly instead of scrolling the refresh
        // layout.
        page.mViewModel.mOnLoadMoreListener.onLoadMore(page.mBinding.refreshLayout)
        waitFor { page.adapter.items.size == 5 }
        assertEquals(listOf("悬疑推理", "喜剧时光"), page.adapter.items.drop(3).map { it.name })
        // The first subject keeps its total_count of 5 from the seed after the second page is
        // appended.
        assertEquals(5, page.adapter.items[0].total_count)
    }

    @Test
    fun starListLoadsAndAStarTapOpensItsVideosWhoseTapOpensPlay() {
        val activity = findTab()
        val find = activity.supportFragmentManager.fragments.filterIsInstance<FindFragment>().single()
        // The star tab creates StarColumnFragment only after this tap, so that fragment is awaited
        // before use.
        find.mBinding.tabStar.performClick()
        waitFor { activity.supportFragmentManager.fragments.any { it is StarColumnFragment } }
        val stars = activity.supportFragmentManager.fragments.filterIsInstance<StarColumnFragment>().single()
        waitFor { stars.adapter.items.size == 3 }
        assertEquals(2, stars.adapter.items[0].video_count)
        tapRow(stars.mBinding.recyclerView, 0)
        val starIntent = shadowOf(activity).nextStartedActivity
        assertEquals(StarVideoActivity::class.java.name, starIntent.component!!.className)

        val starVideos = Robolectric.buildActivity(StarVideoActivity::class.java, starIntent).setup().get()
        assertEquals("林晓雨", starVideos.mBinding.tvTitle.text.toString())
        // The tapped first star had video_count 2, so its video list must reach two rows.
        waitFor { starVideos.mBinding.recyclerView.adapter!!.itemCount == 2 }
        tapRow(starVideos.mBinding.recyclerView, 1)
        val play = shadowOf(starVideos).nextStartedActivity
        assertEquals(VideoPlayActivity::class.java.name, play.component!!.className)
        // Row 1 of that star's videos is video 202 in the seed.
        assertEquals(202, play.getIntExtra(VideoPlayActivity.VIDEO_ID, 0))
    }

    @Test
    fun subjectListShowsTheColumnsSubjectsATapOpensTheSubjectsVideosAndSearchOpensSearch() {
        // Column 1 holds three subjects in the seed, and row 2 of them is subject 13.
        val intent = Intent().putExtra("columnId", 1)
        val activity = Robolectric.buildActivity(SubjectListActivity::class.java, intent).setup().get()
        val list = activity.mBinding.recyclerView
        waitFor { list.adapter!!.itemCount == 3 }
        tapRow(list, 2)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SubVideoActivity::class.java.name, next.component!!.className)
        assertEquals(13, next.getIntExtra("subjectId", 0))
        // Each nextStartedActivity call pops one intent, so the subject intent is read before
        // search is tapped.
        activity.mBinding.ivSearch.performClick()
        assertEquals(SearchActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        val subject = Robolectric.buildActivity(SubVideoActivity::class.java, next).setup().get()
        waitFor { subject.mBinding.recyclerView.adapter!!.itemCount == 3 }
        assertEquals("年度大片", subject.mBinding.tvTitle.text.toString())
    }

    @Test
    fun anEmptyPageShowsTheEmptyState() {
        // Column 99 has no subjects, so the page should end in STATUS_EMPTY_DATA with an empty
        // adapter.
        val intent = Intent().putExtra("columnId", 99)
        val activity = Robolectric.buildActivity(SubjectListActivity::class.java, intent).setup().get()
        waitFor { activity.loadingHolder.curStatus == Gloading.STATUS_EMPTY_DATA }
        assertEquals(0, activity.mBinding.recyclerView.adapter!!.itemCount)
    }
}
