/*
 * Hosts HomeViewPagerFragment in HiltHostActivity against the seeded TestServer. It checks the
 * recommend page's banners, menu and subject blocks, and that a video tap opens the play screen
 * with its episode URL. It also checks that category tabs list their subjects or show the empty
 * text. Before each test, openHomeTab also asks the activity-scoped MainPageViewModel for home
 * ads. Views are inspected through their visible texts instead of ids.
 */
package com.movie.yqs.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.movie.yqs.HiltHostActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.movie.yqs.R
import com.movie.yqs.TestServer
import com.movie.yqs.TestServer.Companion.waitFor
import com.movie.yqs.main.MainPageViewModel
import com.movie.yqs.net.entity.AdInfoBean
import com.movie.yqs.video.detail.VideoPlayActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTabTest {

    /**
     * The field is constructed before openHomeTab runs, so NetConfig already points at the server
     * when the fragment's first requests go out.
     */
    private val server = TestServer()
    private lateinit var activity: HiltHostActivity
    private lateinit var home: HomeViewPagerFragment

    @Before
    fun openHomeTab() {
        activity = Robolectric.buildActivity(HiltHostActivity::class.java).setup().get()
        home = HomeViewPagerFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        // MainActivity asks for the home ads once its update check is done
        ViewModelProvider(activity)[MainPageViewModel::class.java].getHomeAdInfo()
    }

    @After
    fun stop() = server.stop()

    /**
     * Texts of visible views, depth first. A view that is not VISIBLE hides its whole subtree.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The first view whose text equals the given text exactly, depth first, without regard to
     * visibility.
     */
    private fun withText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { withText(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Null until the pager has created the recommend page in the home fragment's child manager.
     */
    private fun recommendPage(): HomeRecommendPageFragment? =
        home.childFragmentManager.fragments.filterIsInstance<HomeRecommendPageFragment>().firstOrNull()

    private fun loadedRecommendPage(): HomeRecommendPageFragment {
        // Loaded means three subject blocks laid out in rvSubject and two real banner items. The
        // 20 ms steps move the looper clock so that delayed work can run.
        waitFor(20) { recommendPage()?.let { it.mBinding.rvSubject.childCount == 3 && it.mBinding.banner.adapter.realCount == 2 } == true }
        return recommendPage()!!
    }

    @Test
    fun recommendPageShowsTheServersBannersMenuAndSubjectVideos() {
        val page = loadedRecommendPage()
        val shown = texts(page.requireView())

        assertEquals(listOf("ad/banner1.png", "ad/banner2.png"), (0 until 2).map { (page.mBinding.banner.adapter.getData(it) as AdInfoBean).file })
        assertTrue(shown.containsAll(listOf("每日签到领积分", "热播榜", "求片", "福利", "独家专题", "商务合作")))
        assertTrue(shown.containsAll(listOf("热门推荐", "高分好剧", "独家首播", "长夜将明", "星河入梦", "北方来信", "无声告白")))
        // 高分好剧 (three-column grid) shows its first six of seven videos
        assertTrue("小城故事" !in shown)
    }

    @Test
    fun videoTapOpensThePlayScreenOfThatVideo() {
        val page = loadedRecommendPage()
        // This is the inner list of the first subject block. Its second child is video 102 in the
        // seed.
        val firstBlock = page.mBinding.rvSubject.getChildAt(0)
        val videos = firstBlock.findViewById<RecyclerView>(R.id.rv)!!
        videos.getChildAt(1).performClick()

        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(VideoPlayActivity::class.java.name, started.component?.className)
        assertEquals(102, started.getIntExtra(VideoPlayActivity.VIDEO_ID, 0))
        val play = Robolectric.buildActivity(VideoPlayActivity::class.java, started).setup().get()
        // The title and URL are checked only once urlReady holds, because the episode data arrives
        // asynchronously.
        waitFor { play.mViewModel.urlReady }
        assertEquals("山海行 第1集", play.player.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("http://127.0.0.1/play/1021/10201/sd.m3u8", play.mViewModel.playUrl)
    }

    @Test
    fun categoryPageListsItsSubjectsAndAnEmptyCategoryShowsTheEmptyState() {
        waitFor(20) { withText(home.requireView(), "电视剧") != null }
        withText(home.requireView(), "电视剧")!!.performClick()
        // Several HomePageFragments may exist at once, so the resumed one is taken as the tab on
        // screen. For 电视剧 it must lay out two subject blocks.
        waitFor(20) { home.childFragmentManager.fragments.filterIsInstance<HomePageFragment>().any { it.isResumed && it.mBinding.rvSubject.childCount == 2 } }
        val series = home.childFragmentManager.fragments.filterIsInstance<HomePageFragment>().first { it.isResumed }
        assertTrue(texts(series.requireView()).containsAll(listOf("悬疑剧场", "年代大剧", "雾都疑案")))

        withText(home.requireView(), "纪录片")!!.performClick()
        // The documentary page is recognised by its classifyId argument of 3. It must be resumed
        // and showing 暂无数据.
        waitFor(20) { home.childFragmentManager.fragments.filterIsInstance<HomePageFragment>().any { it.arguments?.getInt("classifyId") == 3 && it.isResumed && "暂无数据" in texts(it.requireView()) } }
        val documentaries = home.childFragmentManager.fragments.filterIsInstance<HomePageFragment>()
            .firstOrNull { it.arguments?.getInt("classifyId") == 3 }
        assertNotNull(documentaries)
        assertTrue("暂无数据" in texts(documentaries!!.requireView()))
    }
}
