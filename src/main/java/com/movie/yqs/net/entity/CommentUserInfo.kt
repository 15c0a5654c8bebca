/*
 * Identifies a comment's user by id, nickname and avatar string.
 */
package com.movie.yqs.net.entity

data class CommentUserInfo(
    val user_id: Int,
    val nickname: String,
    val avatar: String
)
