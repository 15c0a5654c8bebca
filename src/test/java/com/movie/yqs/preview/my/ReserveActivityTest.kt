package com.movie.yqs.preview.my

import android.os.Looper
import com.movie.yqs.my.UserManager
import com.movie.yqs.net.ApiServices
import com.movie.yqs.net.NetConfig
import com.movie.yqs.net.entity.UserInfoBean
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
class ReserveActivityTest {

    private lateinit var server: ApiServer

    @Before
    fun startServer() {
        server = ApiServer(0, ServerState.load(File("stubs/server/seed.json"))).start()
        NetConfig.setBaseUrl("http://127.0.0.1:${server.port}/")
        server.state.sessions["t1"] = 1
        UserManager.login(UserInfoBean("", "", 1, "", "", "", 1, 0, 0, 0, "", "t1"))
    }

    @After
    fun stopServer() {
        UserManager.logout()
        server.stop()
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun reservedVideosAreListedAndCancelledOnesLeave() {
        runBlocking { ApiServices.getHomePageService().reserve(NetConfig.createParamMap().apply { put("video_id", 103) }) }
        val activity = Robolectric.buildActivity(ReserveActivity::class.java).setup().visible().get()
        activity.mBinding.secondTab.performClick()
        val soon = { activity.supportFragmentManager.fragments.filterIsInstance<ReserveSoonFragment>().firstOrNull() }
        waitFor { (soon()?.adapterLazy?.value?.items?.size ?: 0) == 2 }
        assertEquals(listOf("山海之间", "星河长明"), soon()!!.adapterLazy.value.items.map { it.title })

        // 已上映一页没有预约
        val already = activity.supportFragmentManager.fragments.filterIsInstance<ReserveAlreadyFragment>().first()
        waitFor { already.mViewModel.refreshDone.value == true }
        assertEquals(0, already.adapterLazy.value.items.size)

        // 取消预约后重新加载，只剩一部
        soon()!!.adapterLazy.value.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<android.view.View>(com.movie.yqs.R.id.tv_cancel).performClick()
        waitFor { soon()!!.adapterLazy.value.items.size == 1 }
        assertEquals(listOf("星河长明"), soon()!!.adapterLazy.value.items.map { it.title })
    }
}
