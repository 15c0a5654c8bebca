/*
 * Immutable holder for a single status string; the value is not checked.
 */
package com.movie.yqs.net.entity

data class PushStatus(
    val status: String
)
