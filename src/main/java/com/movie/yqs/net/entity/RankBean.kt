/*
 * A plain class, not a data class, so there is no generated equals, hashCode or copy; it exposes a
 * mutable ArrayList of VideoBean.
 */
package com.movie.yqs.net.entity

class RankBean(
    val list: ArrayList<VideoBean>
)
