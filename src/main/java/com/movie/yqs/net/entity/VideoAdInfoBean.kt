/*
 * Groups four mutable ArrayLists of AdInfoBean, one per ad category named by each property.
 */
package com.movie.yqs.net.entity

data class VideoAdInfoBean(
    val list_photo_ad_list: ArrayList<AdInfoBean>,
    val text_ad_list: ArrayList<AdInfoBean>,
    val pause_ad_list: ArrayList<AdInfoBean>,
    val pre_start_ad_list: ArrayList<AdInfoBean>
)
