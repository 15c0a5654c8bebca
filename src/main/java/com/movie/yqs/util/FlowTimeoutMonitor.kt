/*
 * Watches a Boolean activity flow and calls onTimeout on the main thread once the flow has stayed
 * active for at least timeout milliseconds. start launches a coroutine in scope that pairs a
 * one-second clock with the activity flow, folds each pair into a TimeoutState and checks every
 * folded state. After a timeout it restarts through restartMonitoring, which stops the current
 * job, waits 100 ms and calls start again with the same flow.
 */
package com.movie.yqs.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// 流超时监控类
internal class FlowTimeoutMonitor(
    private val scope: CoroutineScope,
    private val timeout: Long,
    private val onTimeout: (() -> Unit)? = null
) {
    private var isMonitoring = false
    private var lastActiveTime = 0L
    private var startTime = 0L
    // 当前的监控协程，stop 时取消
    private var monitorJob: Job? = null

    // 每秒发出一次当前时间戳
    private fun timeStampFlow(): Flow<Long> = flow {
        // Never finishes by itself; it stops only when the collecting job is cancelled.
        while (true) {
            emit(System.currentTimeMillis())
            delay(1000) // 每秒检查一次
        }
    }

    // 监控流状态：启动、停止、重置
    private fun startMonitoring(isActiveFlow: Flow<Boolean>) {
        // Kept so stop can cancel this collection.
        monitorJob = scope.launch {
            // combine emits whenever either flow emits, each time with the latest value of both,
            // so nothing is produced until the activity flow has emitted at least once.
            combine(
                timeStampFlow(),
                isActiveFlow
            ) { timestamp, isActive ->
                Pair(timestamp, isActive)
            }.runningFold(
                TimeoutState()
            ) { state, (timestamp, isActive) ->
                when {
                    // Any inactive value ends the current run, so the next active tick starts
                    // timing from zero again.
                    !isActive -> {
                        // 流停止，重置计时状态
                        state.copy(
                            isRunning = false,
                            startTime = 0L,
                            lastActiveTime = 0L
                        )
                    }
                    !state.isRunning -> {
                        // 流启动，开始计时
                        state.copy(
                            isRunning = true,
                            startTime = timestamp,
                            lastActiveTime = timestamp
                        )
                    }
                    else -> {
                        // Example: with timeout 5000 and startTime 10000, ticks at 11000 to 15000
                        // give durations 1000 to 5000, and the tick at 15000 reaches the limit.
                        val duration = timestamp - state.startTime
                        // 流运行中，更新当前时间
                        state.copy(
                            lastActiveTime = timestamp,
                            duration = duration
                        )
                    }
                }
            }.collect { state ->
                // 超时检查逻辑
                if (state.isRunning && state.duration >= timeout) {
                    // onTimeout always runs on the main dispatcher, whatever dispatcher scope
                    // uses.
                    withContext(Dispatchers.Main) {
                        onTimeout?.invoke()
                    }
                    // The restart runs in its own coroutine of scope, so the stop it calls can
                    // cancel this collecting job without cancelling itself.
                    restartMonitoring(isActiveFlow)
                }
            }
        }
    }

    fun restartMonitoring(isActiveFlow: Flow<Boolean>) {
        scope.launch {
            // 取消当前监控
            stop()

            // 小延迟确保清理完成
            delay(100)

            // 重新启动
            start(isActiveFlow)
        }
    }


    fun stop() {
        monitorJob?.cancel()
        isMonitoring = false
        startTime = 0L
        lastActiveTime = 0L
    }

    /**
     * Timing is kept in TimeoutState, which starts counting from the first active tick rather than
     * from this timestamp.
     */
    fun start(isActiveFlow: Flow<Boolean>) {
        isMonitoring = true
        startTime = System.currentTimeMillis()

        startMonitoring(isActiveFlow)
    }


    // 状态数据类
    private data class TimeoutState(
        val isRunning: Boolean = false,
        val startTime: Long = 0L,
        val lastActiveTime: Long = 0L,
        val duration: Long = 0L
    )
}
