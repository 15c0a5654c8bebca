/*
 * Holds one page of video results with the total page count.
 */
package com.movie.yqs.net.entity

import java.util.ArrayList

data class VideoStatusBean
    (
    val total_page: Int,
    val list: ArrayList<VideoBean>
)
