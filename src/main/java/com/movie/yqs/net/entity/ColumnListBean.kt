/*
 * Holds one page of columns with the total, page number and page count.
 */
package com.movie.yqs.net.entity

import java.util.ArrayList

data class ColumnListBean(
    val total:Int,
    val page_num: Int,
    val total_pages: Int,
    val list:ArrayList<ColumnItemBean>)
