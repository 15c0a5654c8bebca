/*
 * Checks the network layer against a local TestServer under Robolectric. A comment posted with
 * user 2's token is read back with that user's nickname, and ImageLoader.launchRequest hands
 * either a decoded bean to its success callback or the server's message to its error callback.
 * Comment lists page newest first. JUnit builds a new instance for each test, so each test gets a
 * fresh server from the field, and stop shuts it down afterwards.
 */
package com.movie.yqs.net

import com.movie.yqs.TestServer
import com.movie.yqs.net.entity.CommentListBean
import com.movie.yqs.net.entity.UpdateInfoBean
import com.movie.yqs.util.ImageLoader
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ApiServicesTest {

    private val server = TestServer()

    @After
    fun stop() = server.stop()

    @Test
    fun postedCommentIsStoredAndReadBackWithTheLoginToken() = runBlocking {
        // logIn(2) must run before the send so the common params carry user 2's token; the
        // nickname check on the read-back comment depends on it.
        server.logIn(2)
        val sent = ApiServices.getVideoDetailService().sendComment(NetConfig.commonParams().apply {
            put("video_id", 9)
            put("comment", "第二集更好看")
        })
        assertEquals(200, sent.code)
        val first = NetConfig.getCommentList(9, 1, null, 2).data.list.first()
        assertEquals("第二集更好看", first.content)
        assertEquals("影迷二号", first.user.nickname)
    }

    @Test
    fun requestComesBackDecodedIntoItsBean() = runBlocking {
        var update: UpdateInfoBean? = null
        // join waits for the launched job, so update is already set when the asserts run.
        ImageLoader.launchRequest(this, {
            ApiServices.getUserService().checkAppUpdate(NetConfig.commonParams())
        }, { update = it }).join()
        assertEquals("修复已知问题", update?.update_desc)
        assertEquals("1.4.2", update?.version)
    }

    @Test
    fun refusedRequestReachesTheErrorCallback() = runBlocking {
        var error: String? = null
        var data: Any? = "untouched"
        ImageLoader.launchRequest(this, {
            // No logIn here, so getUserInfo is refused: the error callback gets the server's
            // message, and the "untouched" sentinel proves the success callback never ran.
            RetrofitClient.getApiService().getUserInfo(NetConfig.commonParams())
        }, { data = it }, { error = it }).join()
        assertEquals("请先登录", error)
        assertEquals("untouched", data)
    }

    @Test
    fun commentsPageNewestFirst() = runBlocking {
        // Seeds twelve comments on video 7 straight into server state; ids come from nextId, so
        // they rise in insertion order and newest-first means descending id.
        val ids = (1..12).map { i ->
            server.state.nextId("comments").also { id ->
                server.state.list("comments").add(com.google.gson.JsonParser.parseString(
                    """{"id":$id,"video_id":7,"parent_id":0,"user_id":1,"content":"c$i","created_at":0}"""))
            }
        }
        // With twelve comments, page 1 must hold the newest ten and page 2 the oldest two, so
        // total_pages is 2 and page 3 comes back with an empty list.
        val first = NetConfig.getCommentList(7, 1, null, null).data
        val second: CommentListBean = NetConfig.getCommentList(7, 2, null, null).data
        assertEquals(2, first.total_pages)
        assertEquals(ids.reversed().take(10), first.dataList?.map { it.id })
        assertEquals(ids.take(2).reversed(), second.list.map { it.id })
        assertNull(NetConfig.getCommentList(7, 3, null, null).data.list.firstOrNull())
    }
}
