/*
 * One person's profile text fields plus an Int count of their videos.
 */
package com.movie.yqs.net.entity

data class StarBean(
    val person_id: Int,
    val name: String,
    val avatar: String,
    val country: String,
    val description: String,
    val video_count: Int
)
