/*
 * Wraps a mutable ArrayList of GiftBean entries in one list property.
 */
package com.movie.yqs.net.entity

import java.util.ArrayList

data class ShopBean(
    val list: ArrayList<GiftBean>
)
