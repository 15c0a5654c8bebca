/*
 * Holds one page of collected videos plus the total page count.
 */
package com.movie.yqs.net.entity

import java.util.ArrayList

data class CollectVideoBean(
    val total_page:Int,
    val list:ArrayList<VideoBean>
)
