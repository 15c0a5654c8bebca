/*
 * Pairs a count with a single LatestNotice holding title, content and time.
 */
package com.movie.yqs.net.entity

data class NoReadBean(
    val count: Int,
    val latest_notification: LatestNotice
)
