/*
 * Immutable user record: profile, token, VIP flag and expiry, points and balance.
 */
package com.movie.yqs.net.entity

data class LoginInfoBean(
    val avatar: String,
    val id: Int,
    val nickname: String,
    val vip: Int,
    val token: String,
    val point: Int,
    val phone: String,
    val vip_expire: String,
    val balance: Int
)
