/*
 * Wraps one non-null, mutable ArrayList of AreaCode entries.
 */
package com.movie.yqs.net.entity

data class AreaCodeBean (
    val list: ArrayList<AreaCode>,
)
