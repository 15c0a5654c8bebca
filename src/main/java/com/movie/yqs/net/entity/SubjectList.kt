/*
 * Holds one subject and its video list; the mutable isHot and isAdv flags default to false.
 */
package com.movie.yqs.net.entity

data class SubjectList(
    val background: String,
    val name: String,
    val style: Int,
    val subjectid: Int,
    val description: String,
    val video_list: List<VideoBean>,
    var isHot: Boolean = false,
    var isAdv: Boolean = false
)
