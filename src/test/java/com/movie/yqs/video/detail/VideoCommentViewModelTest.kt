/*
 * Tests VideoCommentViewModel directly, with user 2 logged in before each test. A comment sent and
 * then refreshed must come first with user 2's nickname, and a like must raise a comment's count
 * by one. A null reply response must give an empty list, and a failed load-more must reset
 * pageNumber. sendMsg and clickZan run through ImageLoader.launchRequest in viewModelScope, and
 * their success callbacks set the flags the tests wait on.
 */
package com.movie.yqs.video.detail

import com.movie.yqs.TestServer
import com.movie.yqs.TestServer.Companion.waitFor
import com.movie.yqs.net.NetConfig
import com.movie.yqs.util.ImageLoader
import androidx.lifecycle.viewModelScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VideoCommentViewModelTest {

    private val server = TestServer().apply { logIn(2) }

    @After
    fun stop() = server.stop()

    @Test
    fun commentPostedByALoggedInUserIsListed() {
        val vm = VideoCommentViewModel().apply { videoId = 2 }
        var sent = false
        ImageLoader.launchRequest(vm.viewModelScope, { vm.sendMsg("夜景拍得真好", null) }, { sent = true })
        waitFor { sent }
        vm.mOnRefreshListener.onRefresh(com.scwang.smart.refresh.layout.SmartRefreshLayout(
            org.robolectric.RuntimeEnvironment.getApplication()))
        // firstPageList stays null until the refresh delivers, so non-null marks the reload as
        // done.
        waitFor { vm.firstPageList.value != null }
        val first = vm.firstPageList.value!!.first()
        assertEquals("夜景拍得真好", first.content)
        assertEquals("影迷二号", first.user.nickname)
    }

    @Test
    fun likingACommentAddsOneToItsLikes() {
        val vm = VideoCommentViewModel().apply { videoId = 1 }
        var liked = false
        ImageLoader.launchRequest(vm.viewModelScope, { vm.clickZan(true, 1) }, { liked = true })
        waitFor { liked }
        vm.mOnRefreshListener.onRefresh(com.scwang.smart.refresh.layout.SmartRefreshLayout(
            org.robolectric.RuntimeEnvironment.getApplication()))
        waitFor { vm.firstPageList.value != null }
        // zan_count is a string; after one like comment 1 must read "4", so it holds 3 before the
        // test.
        assertEquals("4", vm.firstPageList.value!!.first { it.id == 1 }.zan_count)
    }

    @Test
    fun answerWithoutRepliesGivesAnEmptyReplyList() {
        val vm = VideoCommentViewModel()
        // The handler is invoked directly with a null response, and the view model must still
        // publish a list, empty rather than null, or the !! throws.
        SubCommentLoadHandler(0, 1, vm)(null)
        assertEquals(0, vm.subCommentList.value!!.size)
    }

    @Test
    fun failedLoadMoreAsksForTheSamePageNextTime() {
        val vm = VideoCommentViewModel().apply { videoId = 1 }
        NetConfig.setBaseUrl("http://127.0.0.1:1/") // nothing listens there
        vm.mOnLoadMoreListener.onLoadMore(com.scwang.smart.refresh.layout.SmartRefreshLayout(
            org.robolectric.RuntimeEnvironment.getApplication()))
        // pageNumber back at 0 means the failed page is not counted, so the next load-more asks
        // for the same page again.
        waitFor { vm.pageNumber == 0 }
    }
}
