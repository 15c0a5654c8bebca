/*
 * Hosts MyPageFragment in a bare Hilt host activity. It checks that the server-driven menu rows
 * open their screens, that the address row shows the server's contact details, and that the header
 * reflects logged-in and logged-out users. myPage adds the fragment with commitNow, so its binding
 * exists on return. tapMenuRow waits for the menu items, then forces measure and layout so that
 * view holders exist before clicking.
 */
package com.movie.yqs.my

import android.widget.TextView
import com.movie.yqs.HiltHostActivity
import com.movie.yqs.R
import com.movie.yqs.TestServer
import com.movie.yqs.TestServer.Companion.waitFor
import com.movie.yqs.my.collect.CollectActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyPageFragmentTest {

    private val server = TestServer()

    @After
    fun stop() = server.stop()

    private fun myPage(): MyPageFragment {
        val activity = Robolectric.buildActivity(HiltHostActivity::class.java).setup().get()
        val page = MyPageFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return page
    }

    /** Taps the row of the server's vertical menu (after the four grid entries) at [position]. */
    private fun tapMenuRow(page: MyPageFragment, position: Int) {
        waitFor { page.verticalMenuAdapter.items.isNotEmpty() }
        // A RecyclerView creates view holders only during layout. Without measuring and laying out
        // at a 1080x1920 size, findViewHolderForAdapterPosition returns null here.
        page.mBinding.rvMenuList.measure(0, 0)
        page.mBinding.rvMenuList.layout(0, 0, 1080, 1920)
        page.mBinding.rvMenuList.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun menuRowOpensItsScreenThroughItsUrl() {
        server.logIn()
        val page = myPage()
        tapMenuRow(page, 0) // vodapp://collect
        // The application shadow records activities started from any context; the row's URL must
        // resolve to CollectActivity.
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(CollectActivity::class.java.name, opened.component!!.className)
    }

    @Test
    fun permanentAddressRowShowsTheServersEmailAndSite() {
        val page = myPage()
        tapMenuRow(page, 4) // vodapp://address
        val activity = page.requireActivity()
        // The address view appears asynchronously after the tap, so its email field is polled
        // before reading.
        waitFor { activity.findViewById<TextView>(R.id.tv_gmail) != null }
        assertEquals("service@example.com", activity.findViewById<TextView>(R.id.tv_gmail).text.toString())
        assertEquals("http://127.0.0.1/", activity.findViewById<TextView>(R.id.tv_official).text.toString())
    }

    @Test
    fun loggedInUserSeesTheProfileFromTheServer() {
        server.logIn()
        val page = myPage()
        // The profile loads from the server after the view is created. The phone number is shown
        // masked with a trailing arrow, and the points with a unit suffix.
        waitFor { page.mBinding.tvName.text == "影迷一号" }
        assertEquals("影迷一号", page.mBinding.tvName.text.toString())
        assertEquals("138****0001 >", page.mBinding.tvPhone.text.toString())
        assertEquals("120分", page.mBinding.tvPoints.text.toString())
    }

    @Test
    fun loggedOutUserSeesTheLoginPromptAndTheHeaderAsksForLogin() {
        val page = myPage()
        waitFor { page.mBinding.tvName.text.isNotEmpty() }
        assertEquals("登陆之后更精彩", page.mBinding.tvName.text.toString())
        // Waiting for the ad data as well ensures the view model's startup loads have finished
        // before isLoggedIn is read.
        waitFor { page.mViewModel.adInfoData.value != null }
        assertEquals(false, page.mViewModel.isLoggedIn.value)
        page.mBinding.layoutUserInfo.performClick()
        // A guest tap on the header asks the shared main view model to show the login popup
        // instead of opening a page.
        assertEquals(true, page.mainViewModel.loginPopupLiveData.value)
    }
}
