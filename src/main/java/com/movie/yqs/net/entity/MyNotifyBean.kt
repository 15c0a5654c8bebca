/*
 * Pairs one page of NotifyBean items with the total page count.
 */
package com.movie.yqs.net.entity

import java.util.ArrayList

data class MyNotifyBean(
    val total_page: Int,
    val list: ArrayList<NotifyBean>
)
