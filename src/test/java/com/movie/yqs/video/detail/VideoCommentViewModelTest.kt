package com.movie.yqs.video.detail

import android.os.Looper
import com.movie.yqs.my.UserManager
import com.movie.yqs.net.NetConfig
import com.movie.yqs.net.entity.UserInfoBean
import com.movie.yqs.util.ImageLoader
import androidx.lifecycle.viewModelScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import server.ServerState
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VideoCommentViewModelTest {

    private lateinit var server: ApiServer

    @Before
    fun startServer() {
        server = ApiServer(0, ServerState.load(File("stubs/server/seed.json"))).start()
        NetConfig.setBaseUrl("http://127.0.0.1:${server.port}/")
        server.state.sessions["t2"] = 2
        UserManager.login(UserInfoBean("", "", 2, "", "影迷二号", "", 1, 0, 0, 0, "", "t2"))
    }

    @After
    fun stopServer() {
        UserManager.logout()
        server.stop()
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun commentPostedByALoggedInUserIsListed() {
        val vm = VideoCommentViewModel().apply { videoId = 2 }
        var sent = false
        ImageLoader.launchRequest(vm.viewModelScope, { vm.sendMsg("夜景拍得真好", null) }, { sent = true })
        waitFor { sent }
        vm.mOnRefreshListener.onRefresh(com.scwang.smart.refresh.layout.SmartRefreshLayout(
            org.robolectric.RuntimeEnvironment.getApplication()))
        waitFor { vm.replyList.value != null }
        val first = vm.replyList.value!!.first()
        assertEquals("夜景拍得真好", first.content)
        assertEquals("影迷二号", first.user.nickname)
    }
}
