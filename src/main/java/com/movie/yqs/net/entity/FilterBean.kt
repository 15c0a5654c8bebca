/*
 * Wraps the list of filter groups, each one a FilterTagBean.
 */
package com.movie.yqs.net.entity

import java.util.ArrayList

data class FilterBean(
    val filters: ArrayList<FilterTagBean>
)
