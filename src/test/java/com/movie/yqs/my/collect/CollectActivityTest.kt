/*
 * Logs in and opens the collection screen. The server's two collected videos must be listed, edit
 * mode's select-all must pick both, and cancelling must empty both the list and the server's
 * collects.
 */
package com.movie.yqs.my.collect

import com.movie.yqs.TestServer
import com.movie.yqs.TestServer.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CollectActivityTest {

    private val server = TestServer().apply { logIn() }

    @After
    fun stop() = server.stop()

    @Test
    fun collectedVideoIsListedAndCancelled() {
        val activity = Robolectric.buildActivity(CollectActivity::class.java).setup().get()
        waitFor { activity.adapter.itemCount == 2 }
        // The titles are sorted and reversed so the check does not depend on the order the server
        // returns them.
        assertEquals(listOf("长夜将明", "山海行"), activity.adapter.items.map { it.title }.sorted().reversed())

        // Edit mode must be entered before select-all and cancel take effect.
        activity.mBinding.tvEdit.performClick()
        activity.mBinding.tvSelectAll.performClick()
        assertEquals(listOf(102, 101), activity.adapter.selectedIds)
        activity.mBinding.tvCancelCollect.performClick()
        waitFor { activity.adapter.itemCount == 0 }
        assertEquals(0, activity.adapter.itemCount)
        // Cancelling must remove the entries on the server too, not just from the adapter.
        assertEquals(0, server.state.list("collects").size())
    }
}
