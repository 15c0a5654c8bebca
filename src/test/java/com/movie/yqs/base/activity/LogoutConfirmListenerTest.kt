/*
 * Logs user 1 in, loads the profile into MyViewModel until the seeded nickname arrives, and then
 * runs LogoutConfirmListener on a SystemNoticeActivity. Afterwards UserManager must hold no
 * session or user. After resetUserInfo the view model must show its logged-out defaults, and the
 * activity must be finishing.
 */
package com.movie.yqs.base.activity

import com.movie.yqs.TestServer
import com.movie.yqs.TestServer.Companion.waitFor
import com.movie.yqs.my.MyViewModel
import com.movie.yqs.my.UserManager
import com.movie.yqs.my.notice.SystemNoticeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LogoutConfirmListenerTest {

    private val server = TestServer().apply { logIn() }

    @After
    fun stop() = server.stop()

    @Test
    fun logoutClearsTheSessionAndProfile() {
        val my = MyViewModel()
        my.loadUserInfo()
        waitFor { my.nickname.value == "影迷一号" }
        val activity = Robolectric.buildActivity(SystemNoticeActivity::class.java).setup().get()

        LogoutConfirmListener(activity, 1).invoke()
        my.resetUserInfo()

        assertFalse(UserManager.isLoggedIn())
        assertEquals(null, UserManager.getUserInfo())
        assertEquals("登陆之后更精彩", my.nickname.value)
        assertEquals("0", my.points.value)
        assertEquals("0", my.balance.value)
        assertEquals(false, my.isLoggedIn.value)
        assertTrue(activity.isFinishing)
    }
}
