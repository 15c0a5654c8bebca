package com.movie.yqs.net.entity

/**
 * Carries an Int total beside a mutable list; total is never computed from the list's size.
 */
data class InviteRecordBean(
    val total: Int,
    val list: ArrayList<InviteRecord>
)
