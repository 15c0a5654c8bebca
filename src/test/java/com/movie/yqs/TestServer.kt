/*
 * Constructing a TestServer starts a seeded ApiServer on a free port and points NetConfig at it,
 * so it must exist before the code under test makes requests. logIn registers the user's token as
 * a server session and logs UserManager in. stop undoes both: it logs out, then shuts the server
 * down. waitFor is shared by the UI tests to await replies that arrive off the main thread.
 */
package com.movie.yqs

import android.os.Looper
import com.movie.yqs.my.UserManager
import com.movie.yqs.net.NetConfig
import com.movie.yqs.net.entity.UserInfoBean
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import server.ServerState
import java.io.File
import java.util.concurrent.TimeUnit

/** The server replacement with the seed data; [logIn] logs a user in (user 1, 影迷一号, unless told). */
class TestServer {
    val server: ApiServer = ApiServer(0, ServerState.load(File("stubs/server/seed.json"))).start()
    val state get() = server.state

    init {
        NetConfig.setBaseUrl(server.url)
    }

    /**
     * The default token is t followed by the id, for example t1 for user 1. The server's sessions
     * map that token to the user id.
     */
    fun logIn(id: Int = 1, user: UserInfoBean = UserInfoBean("", "", id, "", "", "", 1, 0, 0, 0, "", "t$id")) {
        state.sessions[user.token!!] = user.id
        UserManager.login(user)
    }

    fun stop() {
        UserManager.logout()
        server.stop()
    }

    companion object {
        /**
         * Runs the main looper, its clock moved on [advanceMs] a round, until [done] holds
         * (requests answer on other threads); fails when it never does.
         */
        fun waitFor(advanceMs: Long = 0, done: () -> Boolean) {
            // Each round idles first and then checks, so work posted during the idle counts. 300
            // rounds with 20 ms sleeps allow about six seconds of real time.
            repeat(300) {
                shadowOf(Looper.getMainLooper()).idleFor(advanceMs, TimeUnit.MILLISECONDS)
                if (done()) return
                Thread.sleep(20)
            }
            throw AssertionError("condition not reached")
        }
    }
}
