/*
 * Pairs a filter parameter name with the tags that can be chosen for it.
 */
package com.movie.yqs.net.entity

import java.util.ArrayList

data class FilterTagBean(
    val filter_param: String,
    val filter_tag: ArrayList<TagBean>
)
