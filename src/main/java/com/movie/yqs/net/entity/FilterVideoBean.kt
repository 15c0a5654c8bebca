/*
 * Holds a filtered video list with its total item and page counts.
 */
package com.movie.yqs.net.entity

import java.util.ArrayList

data class FilterVideoBean(
    val video_list: ArrayList<VideoBean>,
    val total: Int,
    val total_pages: Int
)
