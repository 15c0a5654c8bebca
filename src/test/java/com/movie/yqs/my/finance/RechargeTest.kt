/*
 * Exercises the recharge flow for a logged-in user 1. It covers listing plans, points, benefits
 * and pay channels, creating an order, and polling its status until it is paid or cancelled. It
 * also covers extending the VIP expiry, paging recharge records and refusing an oversized
 * withdrawal. Most tests start from openPayPopup, which waits for both price lists and then for
 * the channel popup. Payment is settled only through FinanceEndpoints.markPaid on the server
 * state, so polling can be watched before and after the status changes.
 */
package com.movie.yqs.my.finance

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.movie.yqs.R
import com.movie.yqs.TestServer
import com.movie.yqs.TestServer.Companion.waitFor
import com.movie.yqs.my.MyViewModel
import com.movie.yqs.my.UserManager
import com.movie.yqs.my.finance.adapter.ChannelAdapter
import com.movie.yqs.my.finance.adapter.RechargeRecordAdapter
import com.movie.yqs.net.entity.PayCallbackBean
import com.movie.yqs.net.entity.UserInfoBean
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.FinanceEndpoints
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RechargeTest {

    /**
     * An explicit user bean fixes the local profile the screens read, including the VIP expiry
     * string that a paid month card later extends.
     */
    private val server = TestServer().apply { logIn(user = UserInfoBean("", "", 1, "", "影迷一号", "", 1, 120, 5, 1, "2099-12-31", "t1")) }

    @After
    fun stop() = server.stop()

    /** Opens the pay popup for the first plan (19 元) and returns the screen. */
    private fun openPayPopup(): RechargeActivity {
        val activity = Robolectric.buildActivity(RechargeActivity::class.java).setup().get()
        // Both the plan and points lists must be loaded before pay is tapped, because the channels
        // are fetched for the selected price.
        waitFor { activity.memberPriceAdapter.items.isNotEmpty() && activity.pointAdapter.items.isNotEmpty() }
        activity.mBinding.pay.performClick()
        // The channel popup appears only after the channel answer arrives, so it is polled.
        waitFor { activity.channelPayPopup != null }
        return activity
    }

    @Test
    fun rechargeScreenListsPricesPointsBenefitsAndChannelsForThePrice() {
        val activity = openPayPopup()
        assertEquals(listOf("月卡", "季卡", "年卡"), activity.memberPriceAdapter.items.map { it.title })
        // Points plans are identified by their extend field.
        assertEquals(listOf("100", "600"), activity.pointAdapter.items.map { it.extend })
        assertEquals(listOf("去广告", "高清"), activity.benefitAdapter.items.map { it.title })
        assertEquals("¥19元", activity.mBinding.tvPrice.text.toString())
        val channels = activity.channelPayPopup!!.findViewById<RecyclerView>(R.id.rv_channel).adapter as ChannelAdapter
        // 19 元 fits alipay (1..100) only; the balance channel is always offered
        assertEquals(listOf("支付宝支付", "余额充值"), channels.items.map { it.name })
    }

    @Test
    fun channelAnswerWithoutAListStillOffersTheBalance() {
        val activity = Robolectric.buildActivity(RechargeActivity::class.java).setup().get()
        waitFor { activity.memberPriceAdapter.items.isNotEmpty() }
        // Feeds the view model's channel-answer handling a null list directly, without a network
        // call.
        RechargeViewModelLambda(activity.mViewModel, 2)(null)
        waitFor { activity.channelPayPopup != null }
        val channels = activity.channelPayPopup!!.findViewById<RecyclerView>(R.id.rv_channel).adapter as ChannelAdapter
        // With no list, the balance entry is the only channel offered.
        assertEquals(listOf("余额充值"), channels.items.map { it.name })
    }

    @Test
    fun createdOrderStaysUnpaidWhilePolledAndOnlyAPaidStatusShowsSuccess() {
        val activity = openPayPopup()
        val popup = activity.channelPayPopup!!
        // Tapping pay creates the order, opens its pay_url in an ACTION_VIEW intent and switches
        // the popup to its waiting view.
        popup.findViewById<View>(R.id.ll_pay).performClick()
        waitFor { activity.mViewModel.payOrder.value != null }
        val order = activity.mViewModel.payOrder.value!!
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(order.pay_url, opened.dataString)
        assertEquals(View.VISIBLE, popup.findViewById<View>(R.id.cl_pay_wait).visibility)

        // The server must hold exactly one order after the single tap.
        val stored = server.state.list("orders").map { it.asJsonObject }.single()
        // Each round advances the looper 3 s to fire the poll timer, lets background work run
        // through waitFor and a short sleep, then flushes the callbacks it posted.
        repeat(2) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            waitFor { true }
            Thread.sleep(200)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // While unpaid, the order stays at status 0, no result is published and the timer keeps
        // running.
        assertEquals(0, stored["status"].asInt)
        assertNull(activity.mViewModel.payResult.value)
        assertTrue(activity.mViewModel.timerJob!!.isActive)

        // the test's own call marks it paid; the next poll shows success and stops polling
        FinanceEndpoints.markPaid(server.state, order.order_no)
        // One more 3 s advance fires the poll that sees the paid status.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        waitFor { activity.mViewModel.payResult.value != null }
        assertEquals(View.VISIBLE, popup.findViewById<View>(R.id.cl_pay_success).visibility)
        // A paid result must cancel the polling job.
        assertTrue(activity.mViewModel.timerJob!!.isCancelled)
    }

    @Test
    fun paidOrderExtendsTheVipExpiryShownAfterTheUserReloads() {
        val activity = openPayPopup()
        activity.channelPayPopup!!.findViewById<View>(R.id.ll_pay).performClick()
        waitFor { activity.mViewModel.payOrder.value != null }
        // The order is marked paid without polling; the profile reload alone must surface the new
        // expiry.
        FinanceEndpoints.markPaid(server.state, activity.mViewModel.payOrder.value!!.order_no)
        MyViewModel().loadUserInfo() // as the My page does
        waitFor { UserManager.getUserInfo()?.vip_expire == "2100-01-30" } // 2099-12-31 + 月卡 30 days
        // A fresh recharge screen must show the extended date from the reloaded user.
        val again = Robolectric.buildActivity(RechargeActivity::class.java).setup().get()
        waitFor { again.mBinding.tvVipText.text.toString() == "有效期:2100-01-30" }
    }

    @Test
    fun cancelledOrderIsNotShownAsPaid() {
        val activity = openPayPopup()
        val popup = activity.channelPayPopup!!
        popup.findViewById<View>(R.id.ll_pay).performClick()
        waitFor { activity.mViewModel.payOrder.value != null }
        // Cancelling must report the cancel to the server, which sets status 2, and must stop the
        // timer.
        popup.findViewById<View>(R.id.tv_pay_cancel).performClick()
        val stored = server.state.list("orders").map { it.asJsonObject }.single()
        // The stored order object is re-read on each poll until its status becomes 2.
        waitFor { stored["status"].asInt == 2 }
        assertTrue(activity.mViewModel.timerJob!!.isCancelled)
        // a final status other than paid shows no success
        activity.mViewModel.payResult.value = PayCallbackBean(stored["order_no"].asString, 0, 0, 0f, 2, 0, 0, "", "")
        // idle() runs whatever the payResult observer posts before the views and toast are
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, popup.findViewById<View>(R.id.cl_pay_success).visibility)
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun rechargeRecordsListTheOrder() {
        val activity = openPayPopup()
        activity.channelPayPopup!!.findViewById<View>(R.id.ll_pay).performClick()
        waitFor { activity.mViewModel.payOrder.value != null }
        val orderNo = activity.mViewModel.payOrder.value!!.order_no
        // The records screen loads orders from the server; the new order is still unpaid, at
        // status 0.
        val records = Robolectric.buildActivity(RechargeRecordActivity::class.java).setup().get()
        val adapter = records.mBinding.rvList.adapter as RechargeRecordAdapter
        waitFor { adapter.items.isNotEmpty() }
        assertEquals(listOf(orderNo), adapter.items.map { it.order_no })
        assertEquals(0, adapter.items[0].status)
    }

    @Test
    fun loadMoreBringsTheSecondPageOfRechargeRecords() {
        // A page size of 1 with two orders puts the second order on page two.
        server.state.obj("config").addProperty("page_size", 1)
        // The orders are created through the view model's suspend call inside runBlocking, so both
        // exist before the records screen opens.
        runBlocking { repeat(2) { RechargeViewModel().createOrder(1, 1, 0) } }
        val records = Robolectric.buildActivity(RechargeRecordActivity::class.java).setup().get()
        val adapter = records.mBinding.rvList.adapter as RechargeRecordAdapter
        waitFor { adapter.items.size == 1 }
        // autoLoadMore triggers the refresh layout's load-more callback, which must append the
        // next page.
        records.mBinding.refreshLayout.autoLoadMore()
        waitFor(50) { adapter.items.size == 2 }
        // The list must show the server's orders in reverse of their stored order, newest first.
        val newestFirst = server.state.list("orders").map { it.asJsonObject["order_no"].asString }.reversed()
        assertEquals(newestFirst, adapter.items.map { it.order_no })
    }

    @Test
    fun withdrawalAboveTheBalanceIsRefused() {
        // No screen is needed, because the withdrawal goes from the view model straight to the
        // server.
        val viewModel = WithdrawViewModel()
        // 6 is one more than the balance of 5, so the server must refuse and leave the balance
        // unchanged.
        viewModel.withdraw(6)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast())
        assertEquals(5, server.state.user(1)!!["balance"].asInt)
    }
}
