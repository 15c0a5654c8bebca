/*
 * Wraps a single history value kept as a plain string.
 */
package com.movie.yqs.net.entity

data class VideoNewHistoryBean
    (
    val history: String
)
