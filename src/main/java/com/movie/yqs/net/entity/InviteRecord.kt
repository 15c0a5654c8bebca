/*
 * Pairs an invitee nickname string with a Long invite_time value.
 */
package com.movie.yqs.net.entity

data class InviteRecord(
    val invite_user_nickname: String,
    val invite_time: Long
)
