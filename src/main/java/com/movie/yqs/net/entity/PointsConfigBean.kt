/*
 * Immutable record of one dictionary-style row: a label and value string plus id, timestamps,
 * creator and updater ids, status and sort order.
 */
package com.movie.yqs.net.entity

data class PointsConfigBean(
    val id: Int,
    val createdAt: String,
    val updatedAt: String,
    val createBy: Int,
    val updateBy: Int,
    val sys_dic_id: Int,
    val label: String,
    val value: String,
    val extend: String,
    val status: Int,
    val sort: Int
)
