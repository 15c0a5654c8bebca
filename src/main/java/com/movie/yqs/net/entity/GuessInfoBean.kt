/*
 * Holds a video list plus a has_next flag and a next_value string.
 */
package com.movie.yqs.net.entity

import java.util.ArrayList

data class GuessInfoBean(
    val next_value: String,
    val has_next: Boolean,
    val video_list: ArrayList<VideoBean>
)
