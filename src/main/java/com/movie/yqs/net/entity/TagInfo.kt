package com.movie.yqs.net.entity

//标签
data class TagInfo(
    val tag_id: String,
    val tag_name: String
)
