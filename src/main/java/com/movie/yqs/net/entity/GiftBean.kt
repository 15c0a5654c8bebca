/*
 * Describes one gift with its points, stock, image and action URL.
 */
package com.movie.yqs.net.entity

data class GiftBean(
    val id: Int,
    val name: String,
    val points: Int,
    val stock: Int,
    val image: String,
    val action_url: String
)
