/*
 * Immutable record of a message, a point count, a day count and an expiry string.
 */
package com.movie.yqs.net.entity

data class PointMemberBean(
    val message: String,
    val points: Int,
    val vip_days: Int,
    val vip_expire: String
)
