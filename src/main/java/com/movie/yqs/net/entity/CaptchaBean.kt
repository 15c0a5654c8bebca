/*
 * Immutable pair of non-null strings, captchaId and captcha.
 */
package com.movie.yqs.net.entity

data class CaptchaBean(
    val captchaId: String,
    val captcha: String,
)
