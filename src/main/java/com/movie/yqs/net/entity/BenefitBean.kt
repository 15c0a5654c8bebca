/*
 * Immutable record pairing an integer id with three non-null strings.
 */
package com.movie.yqs.net.entity

data class BenefitBean(
    val id: Int,
    val title: String,
    val subtitle: String,
    val icon: String,
)
