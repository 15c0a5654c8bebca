/*
 * One page of release schedule groups, paged through next_value and has_next.
 */
package com.movie.yqs.net.entity

data class ReleaseBean(
    val next_value: String,
    val has_next: Boolean,
    val items: ArrayList<ReleaseItem>
)
