package com.movie.yqs.net.entity

// 最新的一条消息bean
data class LatestNotice(
    val content: String,
    val created_at: String,
    val title: String,
    val id: Int
)
