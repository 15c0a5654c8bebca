/*
 * Immutable data class that carries an update's version, description text, an integer force_update
 * value and a download URL.
 */
package com.movie.yqs.net.entity

data class UpdateInfoBean(
    val version: String,
    val update_desc: String,
    val force_update: Int,
    val download_url: String
)
