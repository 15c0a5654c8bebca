/*
 * Tests ReserveActivity and ReserveViewModel against TestServer, with the default user logged in
 * at construction. A reservation made through the API must appear on the upcoming tab beside the
 * one already in the server's data, and must leave after its cancel button is tapped. The released
 * tab must stay empty. A load-more that fails must leave the page index where it was.
 */
package com.movie.yqs.preview.my

import com.movie.yqs.TestServer
import com.movie.yqs.TestServer.Companion.waitFor
import com.movie.yqs.net.ApiServices
import com.movie.yqs.net.NetConfig
import kotlinx.coroutines.runBlocking
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ReserveActivityTest {

    private val server = TestServer().apply { logIn() }

    @After
    fun stop() = server.stop()

    @Test
    fun reservedVideosAreListedAndCancelledOnesLeave() {
        // Reserved before the screen opens, so its first load already includes video 303.
        runBlocking { ApiServices.getHomePageService().reserve(NetConfig.commonParams().apply { put("video_id", 303) }) }
        val activity = Robolectric.buildActivity(ReserveActivity::class.java).setup().visible().get()
        activity.mBinding.secondTab.performClick()
        // A lambda and not a val, because the fragment only exists after the second tab is
        // clicked, so each poll looks it up again.
        val soon = { activity.supportFragmentManager.fragments.filterIsInstance<ReserveSoonFragment>().firstOrNull() }
        waitFor { (soon()?.adapterLazy?.value?.items?.size ?: 0) == 2 }
        assertEquals(listOf("山海之间", "星河长明"), soon()!!.adapterLazy.value.items.map { it.title })

        // 已上映一页没有预约
        val already = activity.supportFragmentManager.fragments.filterIsInstance<ReserveAlreadyFragment>().first()
        // refreshDone turning true marks the first load as finished, so an empty list afterwards
        // means no items rather than a load still pending.
        waitFor { already.mViewModel.refreshDone.value == true }
        assertEquals(0, already.adapterLazy.value.items.size)

        // 取消预约后重新加载，只剩一部
        soon()!!.adapterLazy.value.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<android.view.View>(com.movie.yqs.R.id.tv_cancel).performClick()
        waitFor { soon()!!.adapterLazy.value.items.size == 1 }
        assertEquals(listOf("星河长明"), soon()!!.adapterLazy.value.items.map { it.title })
    }

    @Test
    fun failedLoadMoreEndsAndAsksForTheSamePageNextTime() {
        val vm = ReserveViewModel()
        // A first page must load before load-more has a page to follow.
        vm.getReleaseListData()
        waitFor { vm.refreshDone.value == true }
        // Nothing listens on port 1, so the next request fails.
        NetConfig.setBaseUrl("http://127.0.0.1:1/") // nothing listens there
        vm.mOnLoadMoreListener.onLoadMore(SmartRefreshLayout(RuntimeEnvironment.getApplication()))
        waitFor { vm.loadMoreDone.value == true }
        // pageIndex stays at 1, the value after the first page, so the failed page is not counted
        // as loaded.
        assertEquals(1, vm.pageIndex)
    }
}
