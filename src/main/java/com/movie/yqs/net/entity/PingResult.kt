package com.movie.yqs.net.entity

/**
 * Ping 结果
 */
data class PingResult(
    val url: String,           // 域名
    val isReachable: Boolean,  // 是否可达
    val latency: Long = -1,    // 延迟
    val error: String? = null  // 错误信息
)
