/*
 * Data class of user profile values; only point and token are var, so they can change after
 * construction, and token is nullable with an empty-string default.
 */
package com.movie.yqs.net.entity

data class UserInfoBean(
    val avatar: String,
    val createdAt: String,
    val id: Int,
    val inviteCode: String,
    val nickname: String,
    val phone: String,
    val status: Int,
    var point: Int,
    val balance: Int,
    val vip: Int,
    val vip_expire: String,
    var token: String?=""
)
