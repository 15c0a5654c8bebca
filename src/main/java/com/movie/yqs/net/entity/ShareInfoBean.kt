/*
 * Immutable share-screen values, except video_cover, which is a var and can be reassigned after
 * construction.
 */
package com.movie.yqs.net.entity

data class ShareInfoBean(
    val qr_code_url: String,
    val background_img: String,
    val cover_img: String,
    val watermark_title: String,
    val watermark_content: String,
    val share_text: String,
    val gift_content: String,
    val share_rules: String,
    var video_cover: String
)
