/*
 * Holds one video's listing data, including two mutable fields, isLast and followStatus, that
 * default to false and 0.
 */
package com.movie.yqs.net.entity

/**
 * flagsList splits flags on slashes and drops empty pieces, so "a//b/" gives [a, b].
 */
data class VideoBean(
    val id: Int,
    val videoid: Int,
    val title: String,
    val horizontalurl: String,   // 横版封面图
    val verticalurl: String,     // 竖版封面图
    val score: String,
    val remark: String,
    val sort: Int,
    val hdvideomark: String,
    val flags: String,
    val introduction: String,
    val views: String,
    var isLast : Boolean = false,
    var followStatus: Int = 0
) {
    // 辅助属性：将斜杠分隔的 flags 转换为列表
    val flagsList: List<String>
        get() = if (flags.isNotEmpty()) flags.split("/").filter { it.isNotEmpty() } else emptyList()

}
