/*
 * Describes one gift redemption: the gift, points spent and exchange time.
 */
package com.movie.yqs.net.entity

data class RecordBean(
    val id: Int,
    val gift_name: String,
    val gift_img: String,
    val points_used: Int,
    val exchange_time: String
)
