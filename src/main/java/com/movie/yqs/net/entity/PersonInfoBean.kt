/*
 * Immutable value pairing a person id string with a name string.
 */
package com.movie.yqs.net.entity

data class PersonInfoBean(
    val person_id: String,
    val name: String
)
