/*
 * Gives PagedListViewModel the three hooks it calls: the request for one page, the list in a
 * response and that response's total_page count.
 */
package com.movie.yqs.my.feedback

import com.movie.yqs.base.PagedListViewModel
import com.movie.yqs.net.ApiServices
import com.movie.yqs.net.entity.FeedbackRecord
import com.movie.yqs.net.entity.FeedbackRecordBean

/**
 * 反馈记录：分页读取本人的反馈。
 */
class FeedbackRecordViewModel : PagedListViewModel<FeedbackRecord, FeedbackRecordBean>() {

    override suspend fun requestPage(params: MutableMap<String, Any>) = ApiServices.getUserService().getFeedbackRecords(params)

    override fun listOf(data: FeedbackRecordBean) = data.list

    override fun totalPageOf(data: FeedbackRecordBean) = data.total_page
}
