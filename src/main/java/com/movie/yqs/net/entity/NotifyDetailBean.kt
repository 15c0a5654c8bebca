package com.movie.yqs.net.entity

/**
 * This is a plain class, so it has no generated equals or copy, and it embeds one VideoBean.
 */
class NotifyDetailBean(
    val content: String,
    val created_at: Long,
    val id: Int,
    val read: Boolean,
    val title: String,
    val type: String,
    val type_id: Int,
    val video: VideoBean
)
