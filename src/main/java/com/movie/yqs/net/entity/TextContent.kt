/*
 * Holds a piece of text to display, with its color, size and line values.
 */
package com.movie.yqs.net.entity

data class TextContent(
    val content: String,
    val color: String,
    val size: Int,
    val line: Int
)
