/*
 * Carries one page of comments with counts of items, pages and page size.
 */
package com.movie.yqs.net.entity

import java.util.ArrayList

data class CommentListBean(
    val total: String,
    val page: Int,
    val page_size: Int,
    val total_pages: Int,
    val list: ArrayList<CommentInfo>
) {
    val dataList: ArrayList<CommentInfo>? get() = list
}
