/*
 * Immutable value holding one play URL string; equality compares only that field.
 */
package com.movie.yqs.net.entity

data class PlayBean(
    val play_url: String
)
