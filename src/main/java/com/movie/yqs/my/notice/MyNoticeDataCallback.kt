/*
 * Routes list results into MyNoticeViewModel by tag. Tag 0 replaces the list on refresh. Tag 1
 * takes a String and only restores the content view. Any other tag appends a page. In the list
 * branches a null result becomes an empty list rather than leaving the observers unset.
 */
package com.movie.yqs.my.notice

import com.movie.yqs.net.entity.MyNotifyBean

class MyNoticeDataCallback(private val viewModel: MyNoticeViewModel, private val tag: Int) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        when (this.tag) {
            0 -> {
                result as MyNotifyBean?
                viewModel.refreshData.value = result?.list ?: ArrayList()
                viewModel.refreshComplete.value = true
                // Paging ends once total_page equals the view model's page. For example,
                // total_page 3 and page 3 ends it, while a null result keeps it open.
                viewModel.loadMoreEnd.value = result != null && result.total_page == viewModel.page
                viewModel.showContent()
            }
            1 -> {
                result as String
                viewModel.showContent()
            }
            else -> {
                result as MyNotifyBean?
                viewModel.loadMoreData.value = result?.list ?: ArrayList()
                // If this page is the last, only loadMoreEnd is set; otherwise loadMoreComplete is
                // set so another page can be requested.
                if (result != null && result.total_page == viewModel.page) {
                    viewModel.loadMoreEnd.value = true
                } else {
                    viewModel.loadMoreComplete.value = true
                }
            }
        }
    }
}
