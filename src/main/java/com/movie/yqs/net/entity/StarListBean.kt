/*
 * One page of StarBean results, with total, page_num and total_pages counters.
 */
package com.movie.yqs.net.entity

import java.util.ArrayList

data class StarListBean(
    val total: Int,
    val page_num: Int,
    val total_pages: Int,
    val person_list: ArrayList<StarBean>
)
