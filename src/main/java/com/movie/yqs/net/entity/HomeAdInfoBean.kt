/*
 * Groups four separate mutable ArrayLists of AdInfoBean, one per named field, compared by value.
 */
package com.movie.yqs.net.entity

data class HomeAdInfoBean(
    val banner_list: ArrayList<AdInfoBean>,
    val text_ad_list: ArrayList<AdInfoBean>,
    val float_ad_list: ArrayList<AdInfoBean>,
    val popup_ad_list: ArrayList<AdInfoBean>
)
