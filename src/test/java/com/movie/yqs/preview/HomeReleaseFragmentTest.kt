/*
 * UI tests for release listings, each hosting a fragment in HiltHostActivity and polling with
 * waitFor until the async loads land. HomeReleaseFragment shows four release dates, and a reserve
 * button on a row's inner list must toggle the reservation in server state and in the adapter
 * item. The list must reload after the screen leaves and returns, and again after a login.
 * OtherReleaseFragment must list only the releases of the tapped category tab. The server logs in
 * user 2 when it is constructed, so tests start logged in unless they log out.
 */
package com.movie.yqs.preview

import android.view.View
import android.widget.TextView
import com.movie.yqs.HiltHostActivity
import androidx.recyclerview.widget.RecyclerView
import com.movie.yqs.R
import com.movie.yqs.TestServer
import com.movie.yqs.TestServer.Companion.waitFor
import com.movie.yqs.my.UserManager
import com.movie.yqs.my.account.AccountViewModel
import com.movie.yqs.net.ApiServices
import com.movie.yqs.net.NetConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeReleaseFragmentTest {

    private val server = TestServer().apply { logIn(2) }

    @After
    fun stop() = server.stop()

    /**
     * Reads the video ids the server holds as reserved for user 2, so the tests check server state
     * and not only the UI.
     */
    private fun reservedOnServer() = server.state.list("reservations").map { it.asJsonObject }
        .filter { it["user_id"].asInt == 2 }.map { it["video_id"].asInt }

    @Test
    fun loggingInAfterLeavingAndReturningReloadsTheList() {
        // user 2 has 303 reserved; a guest's list shows it unreserved
        runBlocking { ApiServices.getHomePageService().reserve(NetConfig.commonParams().apply { put("video_id", 303) }) }
        UserManager.logout()
        val screen = Robolectric.buildActivity(HiltHostActivity::class.java).setup().visible()
        val fragment = HomeReleaseFragment.getFragment()
        screen.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val adapter = fragment.adapter.value
        waitFor { adapter.items.size == 4 }
        assertEquals(0, adapter.items[2].item_list[0].reservation_state)
        // Empties the adapter so the next wait can pass only if coming back to the foreground
        // loads the list again.
        adapter.submitList(emptyList())
        // pause, stop, restart, start and resume is the lifecycle path of leaving for another
        // screen and coming back.
        screen.pause().stop().restart().start().resume()
        waitFor { adapter.items.size == 4 }
        // Logs in from outside the fragment; the list must then reload with user 2's reservation,
        // state 1 on the first video of row 2.
        AccountViewModel().login("13800000002", "654321")
        waitFor { adapter.items[2].item_list[0].reservation_state == 1 }
    }

    @Test
    fun releaseDatesListTheirVideosAndReservingTogglesOnTheServer() {
        val activity = Robolectric.buildActivity(HiltHostActivity::class.java).setup().visible().get()
        val fragment = HomeReleaseFragment.getFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val adapter = fragment.adapter.value
        waitFor { adapter.items.isNotEmpty() }
        // The server returns four release dates in ascending order; row index 2 holds the two
        // videos checked next.
        assertEquals(listOf("2024-05-20", "2024-06-01", "2099-07-01", "2099-08-15"), adapter.items.map { it.release_time })
        assertEquals(listOf("山海之间", "夜行者"), adapter.items[2].item_list.map { it.title })

        // 2099-07-01 一行的第一个视频：预约，再取消
        fun reserveButton(): TextView {
            val row = fragment.mBinding.recyclerView.findViewHolderForAdapterPosition(2)!!.itemView
            val inner = row.findViewById<RecyclerView>(R.id.recycler_view)
            return inner.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.tv_reserve)
        }
        // RecyclerView only creates holders for rows it lays out, so scrolling makes position 2
        // exist before it is looked up.
        fragment.mBinding.recyclerView.scrollToPosition(2)
        waitFor { fragment.mBinding.recyclerView.findViewHolderForAdapterPosition(2) != null }
        reserveButton().performClick()
        // Waits on both the server and the adapter item, so the button text asserted afterwards
        // reflects the updated item.
        waitFor { reservedOnServer() == listOf(303) && adapter.items[2].item_list[0].reservation_state == 1 }
        assertEquals(listOf(303), reservedOnServer())
        assertEquals("已预约", reserveButton().text.toString())

        reserveButton().performClick()
        waitFor { reservedOnServer().isEmpty() && adapter.items[2].item_list[0].reservation_state == 0 }
        assertEquals(emptyList<Int>(), reservedOnServer())
        assertEquals("预约", reserveButton().text.toString())
    }

    /**
     * Depth-first search of the view tree for the first TextView whose text equals text; returns
     * null when nothing matches.
     */
    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun tappedCategoryListsOnlyItsReleases() {
        val activity = Robolectric.buildActivity(HiltHostActivity::class.java).setup().visible().get()
        val fragment = OtherReleaseFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val adapter = fragment.mBinding.recyclerView.adapter as com.movie.yqs.preview.adapter.ReleaseAdapter
        waitFor { adapter.items.isNotEmpty() }
        // 第一个分类（电视剧）默认选中
        assertEquals(listOf("城市猎人", "流浪星球", "山海之间"), adapter.items.flatMap { it.item_list }.map { it.title })

        findText(fragment.mBinding.magicIndicator, "电影")!!.performClick()
        // Waits until a title from the first category has gone, which shows the second category's
        // list has replaced it.
        waitFor { adapter.items.flatMap { it.item_list }.none { it.title == "城市猎人" } }
        assertEquals(listOf("星球往事", "夜行者"), adapter.items.flatMap { it.item_list }.map { it.title })
    }
}
