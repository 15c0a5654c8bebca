/*
 * Wraps an ordered list of NavigationItems in one value.
 */
package com.movie.yqs.net.entity

import java.util.ArrayList

data class NavigationBean(
    val navigation_items: ArrayList<NavigationItems>
)
