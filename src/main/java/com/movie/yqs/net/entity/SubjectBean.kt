/*
 * A subject's Int id, display text, Int style and video count.
 */
package com.movie.yqs.net.entity

data class SubjectBean(
    val subjectid: Int,
    val name: String,
    val background: String,
    val style: Int,
    val description: String,
    val video_count: Int
)
