/*
 * Submits a feedback text as a logged-in user. The server must store it, and the record screen
 * must list it.
 */
package com.movie.yqs.my.feedback

import com.movie.yqs.TestServer
import com.movie.yqs.TestServer.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {

    private val server = TestServer().apply { logIn() }

    @After
    fun stop() = server.stop()

    @Test
    fun feedbackIsStoredAndListedInRecords() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        activity.mBinding.etContent.setText("缓存后无法播放")
        activity.mBinding.tvSubmit.performClick()
        // The test waits for the input to be cleared, which it takes as the sign that submission
        // finished.
        waitFor { activity.mBinding.etContent.text.isEmpty() }
        assertEquals(1, server.state.list("feedbacks").size())

        // A separate record screen reads the feedback back from the server.
        val records = Robolectric.buildActivity(FeedbackRecordActivity::class.java).setup().get()
        waitFor { records.adapter.itemCount == 1 }
        assertEquals(listOf("缓存后无法播放"), records.adapter.items.map { it.content })
    }
}
