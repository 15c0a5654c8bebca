package com.movie.yqs.my.account

import android.os.Looper
import android.widget.EditText
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupStatus
import com.movie.yqs.R
import com.movie.yqs.my.UserManager
import com.movie.yqs.my.notice.SystemNoticeActivity
import com.movie.yqs.net.NetConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import server.ServerState
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RegisterLoginPopupTest {

    private lateinit var server: ApiServer

    @Before
    fun startServer() {
        server = ApiServer(0, ServerState.load(File("stubs/server/seed.json"))).start()
        NetConfig.setBaseUrl("http://127.0.0.1:${server.port}/")
        UserManager.logout()
    }

    @After
    fun stopServer() {
        UserManager.logout()
        server.stop()
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    private fun logIn(password: String): RegisterLoginPopup {
        val activity = Robolectric.buildActivity(SystemNoticeActivity::class.java).setup().get()
        val popup = RegisterLoginPopup(activity)
        XPopup.Builder(activity).isViewMode(true).asCustom(popup).show()
        popup.findViewById<EditText>(R.id.et_phone).setText("13800000001")
        popup.findViewById<EditText>(R.id.et_password).setText(password)
        popup.findViewById<android.view.View>(R.id.btn_login).performClick()
        return popup
    }

    @Test
    fun rightPasswordLogsInAndWrongOneIsRefused() {
        logIn("000000")
        waitFor { false }
        assertFalse(UserManager.isLoggedIn())

        logIn("123456")
        waitFor { UserManager.isLoggedIn() }
        assertTrue(UserManager.isLoggedIn())
        // the My page's profile comes from the logged-in session
        val my = com.movie.yqs.my.MyViewModel()
        my.loadUserInfo()
        waitFor { my.isLoggedIn.value == true }
        assertEquals("影迷一号", my.nickname.value)
        assertEquals("120分", my.points.value)
    }
}
