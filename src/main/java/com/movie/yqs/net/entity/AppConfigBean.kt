/*
 * Immutable holder that bundles string and integer settings, a nested AdInfoBean and two string
 * lists into one object.
 */
package com.movie.yqs.net.entity

/**
 * All properties are non-null and read-only, but both ArrayList values can still have their
 * contents changed.
 */
data class AppConfigBean(
    val app_name: String,
    val invite_point: String,
    val download_url: String,
    val home_style: Int,
    val theme_mode: Int,
    val index_datetime: String,
    val left_top_logo_url: String,
    val primary_color: String,
    val share_url: String,
    val small_logo_url: String,
    val start_ad: AdInfoBean,
    val start_ad_show_time: Int,
    val version: String,
    val telegram_url: String,
    val telegram_sw_url: String,
    val ad_domain: ArrayList<String>,
    val photo_domain: ArrayList<String>,
    val customer_service_url: String,
    val official_url: String,
)
