/*
 * A VideoBean list with total_pages, but no current page number.
 */
package com.movie.yqs.net.entity

import java.util.ArrayList

data class StarVideoBean(
    val total_pages: Int,
    val video_list: ArrayList<VideoBean>
)
