/*
 * Holds the ActivityData entries in a mutable ArrayList.
 */
package com.movie.yqs.net.entity

data class ActivityBean(
    val list: ArrayList<ActivityData>
)
