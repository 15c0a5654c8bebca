/*
 * Supplies the hot keyword, suggested keywords and popular channels for search.
 */
package com.movie.yqs.net.entity

data class SearchInitBean(
    val hot_keyword: String,
    val guess_keyword_list: ArrayList<String>,
    val hot_channel_list: ArrayList<ClassifyBean>
)
