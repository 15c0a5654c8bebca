package com.movie.yqs.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Calls [onTimeout] on the main thread once the watched flow has stayed true for [timeoutMs].
 * Each watch replaces the previous one; cancelling [job] stops watching.
 */
class TimeoutMonitor {
    var timeoutMs: Long = 10_000
    var onTimeout: (() -> Unit)? = null
    var job: Job? = null

    private val scope = CoroutineScope(Dispatchers.Main)

    fun watch(isActive: Flow<Boolean>) {
        job?.cancel()
        job = scope.launch {
            // collectLatest cancels the pending wait as soon as a new value arrives.
            isActive.collectLatest { active ->
                if (active) {
                    delay(timeoutMs)
                    onTimeout?.invoke()
                }
            }
        }
    }
}
