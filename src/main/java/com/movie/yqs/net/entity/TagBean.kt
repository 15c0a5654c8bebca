/*
 * Holds a tag's id and name; has_default is mutable and starts false.
 */
package com.movie.yqs.net.entity

data class TagBean(
    val id: String,
    val name: String,
    var has_default: Boolean = false
)
