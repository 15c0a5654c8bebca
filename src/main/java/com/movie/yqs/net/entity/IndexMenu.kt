package com.movie.yqs.net.entity

/**
 * noticeCount角标
 */
data class IndexMenu(
    val menuid: Int,
    val menuname: String,
    val menuiconurl: String,
    val sub_title: String,
    val actionurl: String,
    var noticeCount: Int
)
