/*
 * Carries a single is_blocked integer, which this class does not interpret.
 */
package com.movie.yqs.net.entity

data class CheckBizBean(
    val is_blocked: Int,
)
