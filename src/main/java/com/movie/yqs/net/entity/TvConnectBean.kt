/*
 * Holds a connection outcome: a success flag, status, message, connected_at time, previous device
 * id and TV name.
 */
package com.movie.yqs.net.entity

data class TvConnectBean(
    val success: Boolean,
    val status: String,
    val message: String,
    val connected_at: Long,
    val prev_device_id: String,
    val tv_device_name: String
)
