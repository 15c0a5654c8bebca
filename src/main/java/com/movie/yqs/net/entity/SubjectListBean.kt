/*
 * One page of SubjectBean results, with the total count, the page number and the page count.
 */
package com.movie.yqs.net.entity

import java.util.ArrayList

data class SubjectListBean(
    val total: Int,
    val page_num: Int,
    val total_pages: Int,
    val list: ArrayList<SubjectBean>,
    )
