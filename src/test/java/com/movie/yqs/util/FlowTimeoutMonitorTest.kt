/*
 * Runs FlowTimeoutMonitor with a 1000 ms timeout over a flow that stays true, for 4.5 s of wall
 * time. The callback count must land in 1..4, which shows each timeout restarts one watch instead
 * of stacking another. The main looper is drained every 20 ms so work posted to it runs while the
 * time passes.
 */
package com.movie.yqs.util

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FlowTimeoutMonitorTest {

    @Test
    fun eachTimeoutRestartsTheWatchInsteadOfAddingOne() {
        // A real Default dispatcher, so the monitor's delays run on wall-clock time; the scope is
        // cancelled at the end so no watch outlives the test.
        val scope = CoroutineScope(Dispatchers.Default)
        var fired = 0
        FlowTimeoutMonitor(scope, 1000) { fired++ }.start(MutableStateFlow(true))
        // 4.5 s of an active flow: a timeout about every 1.1 s, so four at most
        val end = System.currentTimeMillis() + 4500
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        scope.cancel()
        // The lower bound makes sure the timeout fires at all, and the message carries the count
        // when the check fails.
        assertTrue("fired $fired times", fired in 1..4)
    }
}
