/*
 * Holds one page of watch history entries with the total count, current page and page count.
 */
package com.movie.yqs.net.entity

import java.util.ArrayList

data class VideoWatchHistoryBean
    (
    val total: Int,
    val page: Int,
    val total_page: Int,
    val list: ArrayList<VideoHistoryBean>
)
