/*
 * Describes one resolution choice, its shown label, and whether it starts selected.
 */
package com.movie.yqs.net.entity

data class EpInfoBean(val resolution: String, val show_name: String, val default_select: Boolean)
