/*
 * Checks that search history keeps at most ten distinct keywords, newest first. A repeated keyword
 * moves to the front and blank input is ignored.
 */
package com.movie.yqs.my

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SearchHistoryManagerTest {

    @Test
    fun keepsTenDistinctKeywordsNewestFirst() {
        (1..11).forEach { SearchHistoryManager.addHistory("k$it") }
        SearchHistoryManager.addHistory("k5")
        SearchHistoryManager.addHistory(" ")

        // k1 dropped out when k11 arrived, k5 moved from its old slot to the front, and the blank
        // entry added nothing.
        assertEquals(
            listOf("k5", "k11", "k10", "k9", "k8", "k7", "k6", "k4", "k3", "k2"),
            SearchHistoryManager.getHistoryList()
        )
    }
}
