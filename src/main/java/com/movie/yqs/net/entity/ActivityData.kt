/*
 * One activity record; is_done is the only field that can change.
 */
package com.movie.yqs.net.entity

data class ActivityData(
    val activity_code: String,
    val activity_name: String,
    val activity_desc: String,
    var is_done: Boolean,
)
