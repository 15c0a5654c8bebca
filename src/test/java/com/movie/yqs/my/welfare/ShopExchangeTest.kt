/*
 * Drives the points shop and welfare task fragments inside a Hilt host activity against
 * TestServer. shopOf logs in as a seeded server user, copying that user's points and VIP flag into
 * the local profile. It then adds ShopFragment, loads points through the activity-scoped
 * WelfareViewModel, lays out the gift list and taps one gift. The tests tap exchange for a
 * successful, an underfunded and an out-of-stock case, checking points, server records, toasts and
 * button state. The last test runs the first welfare task and checks the points gained.
 */
package com.movie.yqs.my.welfare

import android.os.Looper
import android.view.View
import com.movie.yqs.R
import com.movie.yqs.HiltHostActivity
import androidx.lifecycle.ViewModelProvider
import com.movie.yqs.TestServer
import com.movie.yqs.TestServer.Companion.waitFor
import com.movie.yqs.net.entity.UserInfoBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ShopExchangeTest {

    private val server = TestServer()

    @After
    fun stop() = server.stop()

    /** The shop page of user [id], its points loaded and the gift at [position] tapped. */
    private fun shopOf(id: Int, position: Int): ShopFragment {
        // The seed user is read first so the local profile carries the same points and VIP values
        // the server holds.
        val user = server.state.user(id)!!
        server.logIn(id, UserInfoBean("", "", id, "", "", "", 1, user["point"].asInt, 0, user["vip"].asInt, "", "t$id"))
        val activity = Robolectric.buildActivity(HiltHostActivity::class.java).setup().get()
        val fragment = ShopFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Points are loaded explicitly, on the view model owned by the host activity.
        ViewModelProvider(activity)[WelfareViewModel::class.java].loadPoints()
        // Reading value on the lazy forces the gift adapter to be created now.
        val adapter = fragment.giftAdapterLazy.value!!
        // Both the gifts and the points must be present before tapping, or the selection and
        // exchange checks would race the loads.
        waitFor { adapter.items.isNotEmpty() && fragment.welfareViewModelLazy().value.points.value != null }
        // Measuring and laying out the list creates the item view holders, so one can be clicked.
        fragment.mBinding.rvGift.measure(0, 0)
        fragment.mBinding.rvGift.layout(0, 0, 1080, 1920)
        fragment.mBinding.rvGift.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // The click must move the adapter's selection to the tapped gift.
        assertEquals(position, adapter.selectedPosition)
        return fragment
    }

    @Test
    fun exchangingAGiftLowersThePointsAndListsTheRecord() {
        // For user 1 and gift 1, the exchange uses 50 points, taking the balance from 120 down to
        // 70.
        val fragment = shopOf(1, 1)
        fragment.mBinding.tvExchange.performClick()
        waitFor { fragment.welfareViewModelLazy().value.welfareResult.value != null }
        // The view model exposes points as a string, while the server keeps them as an int.
        assertEquals("70", fragment.welfareViewModelLazy().value.points.value)
        assertEquals(70, server.state.user(1)!!["point"].asInt)
        // The button returns to its idle label once the request finishes.
        assertEquals("兑换", fragment.mBinding.tvExchange.text.toString())

        val records = Robolectric.buildActivity(ExchangeRecordActivity::class.java).setup().get()
        waitFor { records.adapter.items.isNotEmpty() }
        assertEquals(listOf("观影券" to 50), records.adapter.items.map { it.gift_name to it.points_used })
    }

    @Test
    fun tooFewPointsAreRefused() {
        val fragment = shopOf(2, 1)
        fragment.mBinding.tvExchange.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The refusal toast appears after only idling the main looper, with no waiting on the
        // server.
        assertEquals("您的积分不足，无法兑换该商品！", ShadowToast.getTextOfLatestToast())
        assertEquals(0, server.state.user(2)!!["point"].asInt)
        // The refusal must leave the points unchanged and write no exchange record.
        assertTrue(server.state.list("exchange_records").isEmpty)
    }

    @Test
    fun refusedExchangeResetsTheButton() {
        // Setting the second gift's stock to 0 on the server makes the exchange come back refused.
        server.state.list("gifts")[1].asJsonObject.addProperty("stock", 0)
        val fragment = shopOf(1, 1)
        fragment.mBinding.tvExchange.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("商品已兑完", ShadowToast.getTextOfLatestToast())
        assertEquals("兑换", fragment.mBinding.tvExchange.text.toString())
        // After the refusal, the loading view is hidden and the button label is restored.
        assertEquals(View.GONE, fragment.mBinding.loadingView.visibility)
    }

    @Test
    fun signTaskRaisesThePoints() {
        // A plain logIn acts as user 1, whose server points the test checks at the end.
        server.logIn()
        val activity = Robolectric.buildActivity(HiltHostActivity::class.java).setup().get()
        val fragment = WelfareSendFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitFor { fragment.adapterLazy.value.items.isNotEmpty() }
        fragment.mBinding.rvWelfare.measure(0, 0)
        fragment.mBinding.rvWelfare.layout(0, 0, 1080, 1920)
        // The action button inside the first task row is clicked, not the row itself.
        fragment.mBinding.rvWelfare.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_action).performClick()
        waitFor { fragment.welfareViewModelLazy.value.value.points.value != null }
        // Signing adds 10 points, taking user 1 from 120 to 130 in both the view model and the
        // server.
        assertEquals("130", fragment.welfareViewModelLazy.value.value.points.value)
        assertEquals(130, server.state.user(1)!!["point"].asInt)
    }
}
