/*
 * Holds one playback history record for a video episode, with time and progress fields plus cover
 * image URLs.
 */
package com.movie.yqs.net.entity

data class VideoHistoryBean(
    val id : Int,
    val video_id : Int,
    val episode_id: Int,
    val video_title: String,
    val episode_title: String,
    val current_time: Long,
    val total_time: Long,
    val progress: Int,
    val updated_at: Long,
    val horizontal_url: String,
    val vertical_url: String
)
