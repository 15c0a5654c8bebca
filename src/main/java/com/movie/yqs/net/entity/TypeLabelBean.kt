/*
 * Pairs a label string with its value string.
 */
package com.movie.yqs.net.entity

data class TypeLabelBean(
    val label: String,
    val value: String
)
