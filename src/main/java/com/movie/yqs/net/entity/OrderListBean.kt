/*
 * Groups a list of OrderBean records with an integer total_page count.
 */
package com.movie.yqs.net.entity

data class OrderListBean(
    val total_page: Int,
    val list: ArrayList<OrderBean>,
)
