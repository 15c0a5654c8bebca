/*
 * Holds two read-only lists: ClassifyBean entries and plain keyword strings, compared by value.
 */
package com.movie.yqs.net.entity

data class HeaderBean(
    val classifylist: List<ClassifyBean>,
    val hotkeywordlist: List<String>
)
