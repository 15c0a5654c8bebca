package com.movie.yqs

import android.os.Looper
import com.movie.yqs.my.UserManager
import com.movie.yqs.net.NetConfig
import com.movie.yqs.net.entity.UserInfoBean
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import server.ServerState
import java.io.File

/** The server replacement with the seed data, and a logged-in user 1 (影迷一号). */
class TestServer {
    val server: ApiServer = ApiServer(0, ServerState.load(File("stubs/server/seed.json"))).start()

    init {
        NetConfig.setBaseUrl("http://127.0.0.1:${server.port}/")
    }

    fun logIn() {
        server.state.sessions["t1"] = 1
        UserManager.login(UserInfoBean("", "", 1, "", "", "", 1, 0, 0, 0, "", "t1"))
    }

    fun stop() {
        UserManager.logout()
        server.stop()
    }

    companion object {
        /** Runs the main looper until [done] holds (requests answer on other threads). */
        fun waitFor(done: () -> Boolean) {
            repeat(300) {
                shadowOf(Looper.getMainLooper()).idle()
                if (done()) return
                Thread.sleep(10)
            }
        }
    }
}
