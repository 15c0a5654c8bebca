/*
 * Carries a contact email, an official web URL and a tips text.
 */
package com.movie.yqs.net.entity

data class ForeverAddressBean(
    val email: String,
    val offical_web_url: String,
    val tips: String
)
