/*
 * Lists the videos released under one release_time.
 */
package com.movie.yqs.net.entity

data class ReleaseItem(
    val release_time: String,
    val item_list: ArrayList<ReleaseVideo>
)
