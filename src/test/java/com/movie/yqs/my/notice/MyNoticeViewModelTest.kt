/*
 * Checks notice paging and unread counts through MyNoticeViewModel and MyViewModel. It also checks
 * that the notice detail screen shows a notice and opens its video. With a page size of 2, the
 * server's three notices split into a full first page and a last page of one, which sets
 * loadMoreEnd to true.
 */
package com.movie.yqs.my.notice

import android.content.Intent
import com.movie.yqs.TestServer
import com.movie.yqs.TestServer.Companion.waitFor
import com.movie.yqs.my.MyViewModel
import com.movie.yqs.net.ApiServices
import com.movie.yqs.net.NetConfig
import com.movie.yqs.video.detail.VideoPlayActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyNoticeViewModelTest {

    private val server = TestServer().apply { logIn() }

    @After
    fun stop() = server.stop()

    @Test
    fun noticesPageAndReadAllClearsTheBadge() {
        server.state.obj("config").addProperty("page_size", 2)
        val notices = MyNoticeViewModel()
        notices.getNoticeListData()
        waitFor { notices.refreshData.value != null }
        assertEquals(listOf("系统维护", "求片已上线"), notices.refreshData.value!!.map { it.title })
        assertEquals(false, notices.loadMoreEnd.value)
        // The load-more listener is called directly; a throwaway SmartRefreshLayout fills its
        // parameter.
        notices.mOnLoadMoreListener.onLoadMore(SmartRefreshLayout(RuntimeEnvironment.getApplication()))
        waitFor { notices.loadMoreData.value != null }
        assertEquals(listOf("欢迎"), notices.loadMoreData.value!!.map { it.title })
        assertEquals(true, notices.loadMoreEnd.value)

        val my = MyViewModel()
        my.loadNoReadNotice()
        waitFor { my.noReadCount.value != null }
        // Two of the three notices start unread.
        assertEquals(2, my.noReadCount.value)
        // Marks everything read straight through the API service with the common request
        // parameters, then reloads the count.
        runBlocking { ApiServices.getUserService().readAllNotice(NetConfig.commonParams()) }
        my.loadNoReadNotice()
        waitFor { my.noReadCount.value == 0 }
        assertEquals(0, my.noReadCount.value)
    }

    @Test
    fun noticeDetailShowsTheNoticeAndPlaysItsVideo() {
        // The detail screen takes the notice id from the noticeId extra.
        val intent = Intent(RuntimeEnvironment.getApplication(), NoticeDetailActivity::class.java).putExtra("noticeId", 2)
        val activity = Robolectric.buildActivity(NoticeDetailActivity::class.java, intent).setup().get()
        waitFor { activity.notifyDetail != null }
        assertEquals("求片已上线", activity.mBinding.tvTitle.text.toString())
        assertEquals("您求的影片已上线", activity.mBinding.tvContent.text.toString())
        activity.mBinding.itemVideo.btnAction.performClick()
        // The video action must start playback of video 101 under VIDEO_ID; -1 is only the default
        // for a missing extra.
        assertEquals(101, shadowOf(activity).nextStartedActivity.getIntExtra(VideoPlayActivity.VIDEO_ID, -1))
    }
}
