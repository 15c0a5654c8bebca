/*
 * Drives the main screen under Robolectric against a local TestServer. It checks that the bottom
 * tabs swap pages and that server data reaches the UI: the popup ad, unread notices, the update
 * version, the floating ad and the reports. It also checks the back key, dragging, the guest login
 * popup and restoring a stored user. Each test seeds server.state or local storage before building
 * a fresh MainActivity, because the activity reads that data while it is set up. Background loads
 * are awaited with waitFor, and main-looper work is flushed with idle(). The @After hook stops the
 * server and empties AppConfig.domainList so domains never carry into the next test.
 */
package com.movie.yqs.main

import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.movie.yqs.R
import com.movie.yqs.TestServer
import com.movie.yqs.TestServer.Companion.waitFor
import com.movie.yqs.find.FindFragment
import com.movie.yqs.home.HomeViewPagerFragment
import com.movie.yqs.my.AppConfig
import com.movie.yqs.my.MyPageFragment
import com.movie.yqs.my.UserManager
import com.movie.yqs.net.entity.UserInfoBean
import com.movie.yqs.preview.VideoPreviewFragment
import com.movie.yqs.video.VideoFilterPageFragment
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.lxj.xpopup.enums.PopupStatus
import androidx.core.view.children
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * JUnit makes a new test-class instance for every test method, so each test gets its own
     * server starting from the seed data.
     */
    private val server = TestServer()

    @After
    fun stop() {
        server.stop()
        AppConfig.domainList = emptyList()
    }

    /**
     * Searches the view tree depth first for the first TextView whose text equals [text] exactly.
     * It returns null when nothing matches, which the popup-ad test relies on to prove the popup
     * has gone.
     */
    private fun findText(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        // Children are searched in index order and the first non-null hit wins, so an earlier
        // sibling hides a later one with the same text.
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun eachBottomTabShowsItsPage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = listOf(
            R.id.ll_home to HomeViewPagerFragment::class.java, R.id.ll_video_filter to VideoFilterPageFragment::class.java,
            R.id.ll_find to FindFragment::class.java, R.id.ll_video_preview to VideoPreviewFragment::class.java,
            R.id.ll_my to MyPageFragment::class.java
        )
        // Walking the list in reverse makes the first click land on the last tab and the last
        // click on the first. Each step therefore switches away from a different tab.
        for ((id, page) in tabs.reversed()) {
            main.findViewById<View>(id).performClick()
            // The click's fragment transactions run on the main looper; idle() drains them before
            // the page is checked.
            shadowOf(Looper.getMainLooper()).idle()
            // Only added, visible fragments whose class is one of the five tab pages count, so
            // other fragments don't disturb the check; exactly one page must be showing.
            val shown = main.supportFragmentManager.fragments.filter { it.isAdded && !it.isHidden && tabs.any { tab -> tab.second == it.javaClass } }
            assertEquals(listOf(page), shown.map { it.javaClass })
            assertTrue(main.findViewById<View>(id).isSelected)
        }
    }

    @Test
    fun popupAdFromTheServerIsShown() {
        // Seeds one ad at the popup position before the activity starts. Its remark is the text
        // the popup shows and the test searches for.
        server.state.list("home_ads").add(JsonParser.parseString(
            """{"ad_id":31,"action_url":"","file":"","title":"公告","sub_title":"","remark":"新片今晚上线","position":"indexPopupAd","text":"新片上线","app_title":""}"""))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The ad arrives asynchronously, so the decor view is polled until the remark text
        // appears.
        waitFor(100) { findText(main.window.decorView, "新片今晚上线") != null }
        // Clicking the 确定 button must remove the popup at once, with no extra looper idling before
        // the null check.
        findText(main.window.decorView, "确定")!!.performClick()
        assertEquals(null, findText(main.window.decorView, "新片今晚上线"))
    }

    @Test
    fun backTwiceExits() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // One ACTION_DOWN event is reused for both presses, and onKeyDown is called directly
        // rather than through key dispatch.
        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        // The first press only shows the exit-hint toast and must leave the activity running.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertTrue(!main.isFinishing)
        // The second press runs inside ExitCatcher.run, whose result must be 0.
        val exitCode = ExitCatcher.run { main.onKeyDown(KeyEvent.KEYCODE_BACK, back) }
        assertEquals(0, exitCode)
    }

    @Test
    fun unreadNoticesShowATipThatHidesAgain() {
        // Logging in first makes the unread-notice request run for a user; that user has two
        // unread notices on the server.
        server.logIn()
        val tip = Robolectric.buildActivity(MainActivity::class.java).setup().get().mBinding.tvNoRead
        waitFor(100) { tip.visibility == View.VISIBLE }
        assertEquals("您有2条未读消息", tip.text.toString())
        // Advancing the main looper's clock by five seconds must run the delayed hide of the tip.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS)
        assertEquals(View.GONE, tip.visibility)
    }

    @Test
    fun newerServerVersionShowsTheUpdateDialog() {
        // Raises the version the server reports so the update check sees a newer build on startup.
        server.state.obj("update").addProperty("version", "1.5.0")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor(100) { ShadowAlertDialog.getLatestAlertDialog() != null }
        // The dialog title is the server version followed by a size in parentheses.
        assertEquals("1.5.0 (16MB)", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
    }

    @Test
    fun floatingAdFromTheServerIsBoundToTheFloatingView() {
        // the seed's float ad, ad_id 4
        val helper = Robolectric.buildActivity(MainActivity::class.java).setup().get().floatingViewHelper
        // The float ad is fetched after setup, so adInfo is polled; once it is bound, the float
        // view must also be visible.
        waitFor(100) { helper.adInfo != null }
        assertEquals(4, helper.adInfo!!.ad_id)
        assertEquals(View.VISIBLE, helper.floatView.visibility)
    }

    @Test
    fun floatingViewDraggedPastTheTopLeftStaysInside() {
        // visible() attaches and lays out the window, so the float view has real x and y positions
        // to drag from.
        val float = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get().floatingViewHelper.floatView
        // A press 10 px inside the view, then a move to (-500, -500), would push it far off the
        // top-left. The helper must clamp both axes to 0.
        float.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, float.x + 10, float.y + 10, 0))
        float.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, -500f, -500f, 0))
        assertEquals(0f, float.x)
        assertEquals(0f, float.y)
    }

    @Test
    fun heartbeatDeviceAndDomainErrorReportsReachTheServer() {
        // Sets a domain list before launch; the test later expects that same entry back in a
        // domain-error report.
        AppConfig.domainList = listOf("http://127.0.0.1:1/")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val state = server.state
        // Both reports are sent in the background, so the server state is polled until each list
        // holds at least one entry.
        waitFor(1000) { state.list("domain_error_reports").size() > 0 && state.list("device_reports").size() > 0 }
        assertEquals("[\"http://127.0.0.1:1/\"]", state.list("domain_error_reports")[0].asJsonObject["domains"].toString())
        // The heartbeat is recorded in task_totals under a guest key, with a total of 60.
        assertEquals(60, state.obj("task_totals")["guest:guanfang"].asInt)
    }

    @Test
    fun guestTappingTheProfileOpensTheLoginPopup() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.ll_my).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The My tab must be showing first. Exactly one MyPageFragment must exist, and a guest tap
        // on its user-info block asks for login.
        main.supportFragmentManager.fragments.filterIsInstance<MyPageFragment>().single().mBinding.layoutUserInfo.performClick()
        // The tap must have created loginPopup and left it in the Show state.
        assertEquals(PopupStatus.Show, main.loginPopup!!.popupStatus)
    }

    @Test
    fun floatButtonOpensThePanel() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.mBinding.floatButton.performClick()
        // The panel is added straight into the content frame as a FloatingView child; single()
        // fails if the click added none or more than one.
        val panel = main.findViewById<ViewGroup>(android.R.id.content).children.filterIsInstance<FloatingView>().single()
        assertEquals("影视APP", panel.findViewById<TextView>(R.id.tv_app_title).text.toString())
    }

    @Test
    fun storedUserIsRestoredAtStart() {
        // Writes the login flag and a serialized user under the keys UserManager restores from,
        // before the activity exists.
        UserManager.storage.encode("login", true)
        // UserInfoBean is positional: the id 7 is the third argument and the nickname the fifth.
        UserManager.storage.encode("userInfo", Gson().toJson(UserInfoBean("", "", 7, "", "影迷七号", "", 1, 0, 0, 0, "", "t7")))
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Setup alone must load the stored user into UserManager, including its numeric id.
        assertEquals("影迷七号", UserManager.userInfo?.nickname)
        assertEquals(7, UserManager.userId)
    }
}
