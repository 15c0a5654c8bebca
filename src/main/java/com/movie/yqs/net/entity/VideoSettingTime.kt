/*
 * Keeps skip start and end times for one video, and only videoId counts for equality and hashing.
 */
package com.movie.yqs.net.entity

data class VideoSettingTime(
    val videoId:Int
) {
    var jumpStartTime:Long = 0
    var jumpEndTIme:Long = 0
}
