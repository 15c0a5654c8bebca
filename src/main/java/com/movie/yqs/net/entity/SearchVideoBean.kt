/*
 * One page of video search results, paged through next_value and has_next.
 */
package com.movie.yqs.net.entity

data class SearchVideoBean(
    val next_value: String,
    val has_next: Boolean,
    val video_list: ArrayList<VideoBean>
)
