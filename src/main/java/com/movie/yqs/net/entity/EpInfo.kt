/*
 * Pairs an ep_id number with its ep_name text.
 */
package com.movie.yqs.net.entity

data class EpInfo(val ep_id: Int, val ep_name: String)
