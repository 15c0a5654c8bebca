/*
 * One ad entry; Gson maps the JSON keys straight onto these snake_case field names.
 */
package com.movie.yqs.net.entity

data class AdInfoBean(
    val ad_id: Int,
    val action_url: String,
    val file: String,
    val title: String,
    val sub_title: String,
    val remark: String,
    val position: String,
    val text: String,
    val app_title: String,
)
