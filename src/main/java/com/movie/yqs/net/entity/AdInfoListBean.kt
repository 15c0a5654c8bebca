/*
 * Holds the AdInfoBean entries in a mutable ArrayList.
 */
package com.movie.yqs.net.entity

data class AdInfoListBean(
    val list: ArrayList<AdInfoBean>
)
