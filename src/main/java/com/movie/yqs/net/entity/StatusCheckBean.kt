/*
 * Wraps one non-null Boolean, check_status, in a data class.
 */
package com.movie.yqs.net.entity

data class StatusCheckBean(
    val check_status: Boolean
)
