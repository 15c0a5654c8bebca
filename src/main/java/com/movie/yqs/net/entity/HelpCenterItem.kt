/*
 * Pairs a question string with its answer string, both declared non-null.
 */
package com.movie.yqs.net.entity

data class HelpCenterItem(
    val question: String,
    val answer: String
)
