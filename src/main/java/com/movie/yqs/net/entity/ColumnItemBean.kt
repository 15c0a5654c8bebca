/*
 * Describes one column: id, name, background, more-flag, total count and subjects.
 */
package com.movie.yqs.net.entity

import java.util.ArrayList

data class ColumnItemBean(
    val id: Int,
    val name: String,
    val background: String,
    val has_more: Boolean,
    val total_count:Int,
    val subjects: ArrayList<SubjectBean>
)
