/*
 * Drives the phone-and-password login popup inside a real activity. A wrong password must leave
 * the user logged out, while the right one logs in and lets MyViewModel load the profile. The
 * server is created with UserManager logged out, so no earlier session carries over.
 */
package com.movie.yqs.my.account

import android.widget.EditText
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupStatus
import com.movie.yqs.R
import com.movie.yqs.TestServer
import com.movie.yqs.TestServer.Companion.waitFor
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RegisterLoginPopupTest {

    private val server = TestServer().apply { UserManager.logout() }

    @After
    fun stop() = server.stop()

    /**
     * Shows the popup on a fresh activity, fills in the phone and password, and taps login. The
     * answer arrives later, so callers must wait on it.
     */
    private fun logIn(password: String): RegisterLoginPopup {
        val activity = Robolectric.buildActivity(SystemNoticeActivity::class.java).setup().get()
        val popup = RegisterLoginPopup(activity)
        // isViewMode(true) shows the popup as a view inside the activity rather than as a dialog,
        // so its fields can be found and clicked.
        XPopup.Builder(activity).isViewMode(true).asCustom(popup).show()
        popup.findViewById<EditText>(R.id.et_phone).setText("13800000001")
        popup.findViewById<EditText>(R.id.et_password).setText(password)
        popup.findViewById<android.view.View>(R.id.btn_login).performClick()
        return popup
    }

    @Test
    fun rightPasswordLogsInAndWrongOneIsRefused() {
        logIn("000000")
        // the refusal comes back as a toast
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        // The toast only shows the request finished; the logged-out state is the actual check.
        assertFalse(UserManager.isLoggedIn())

        // A second popup on a new activity submits the accepted password.
        logIn("123456")
        waitFor { UserManager.isLoggedIn() }
        assertTrue(UserManager.isLoggedIn())
        // the My page's profile comes from the logged-in session
        val my = com.movie.yqs.my.MyViewModel()
        // A new view model reads the session UserManager now holds; the points come back with a
        // unit suffix.
        my.loadUserInfo()
        waitFor { my.isLoggedIn.value == true }
        assertEquals("影迷一号", my.nickname.value)
        assertEquals("120分", my.points.value)
    }
}
