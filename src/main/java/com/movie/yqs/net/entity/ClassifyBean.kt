package com.movie.yqs.net.entity

/**
 * Equality compares all three fields, so same classifyid alone isn't equal.
 */
data class ClassifyBean(
    val classifyid: Int,//分类Id
    val classifyname: String,//分类名称
    val classifydesc: String,//分类描述
)
