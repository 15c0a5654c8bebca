package com.movie.yqs.my

import com.movie.yqs.HiltHostActivity
import com.movie.yqs.TestServer
import com.movie.yqs.TestServer.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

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

    @Test
    fun loggedInUserSeesTheProfileFromTheServer() {
        server.logIn()
        val page = myPage()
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
        page.mBinding.layoutUserInfo.performClick()
        assertEquals(true, page.mainViewModel.headerConfigLiveData.value)
    }
}
