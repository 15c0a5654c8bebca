/*
 * Carries two point counts, a message and a mutable, nullable actionUrl that defaults to "".
 */
package com.movie.yqs.net.entity

data class WelfareResultBean(
        val earned_points: Int,
        val points: Int,
        val message: String,
        var actionUrl: String? = ""
)
