/*
 * Two Int bounds; positional construction takes end first, then start.
 */
package com.movie.yqs.net.entity

data class ShowInterval(
    val end: Int,
    val start: Int
)
