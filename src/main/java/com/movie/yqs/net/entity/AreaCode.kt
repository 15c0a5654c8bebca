/*
 * Immutable record of three non-null strings: extend, label and value.
 */
package com.movie.yqs.net.entity

data class AreaCode(val extend: String, val label: String, val value: String)
