/*
 * Describes one item by name, code, and normal and selected icons.
 */
package com.movie.yqs.net.entity

data class NavigationItems(
    val name: String,
    val icon: String,
    val selected_icon: String,
    val code: String,
)
