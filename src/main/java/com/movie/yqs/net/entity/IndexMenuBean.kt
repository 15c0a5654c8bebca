/*
 * Wraps a mutable ArrayList of IndexMenu, whose noticeCount stays writable after creation.
 */
package com.movie.yqs.net.entity

data class IndexMenuBean(
    val list: ArrayList<IndexMenu>
)
