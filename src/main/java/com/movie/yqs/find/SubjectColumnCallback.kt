/*
 * Applies a loaded column page to SubjectColumnViewModel by mode. Here 0 is load-more, 1 is
 * refresh and other modes only show content, which is the reverse of StarColumnCallback's
 * numbering.
 */
package com.movie.yqs.find

import com.movie.yqs.base.BaseViewModel
import com.movie.yqs.net.entity.ColumnListBean

class SubjectColumnCallback(
    val viewModel: SubjectColumnViewModel,
    val mode: Int
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (mode) {
            0 -> {
                val columnListBean = data as ColumnListBean?
                viewModel.loadMoreDoneLiveData.value = true
                viewModel.loadMoreLiveData.value = columnListBean?.list ?: arrayListOf()
                // This only sets the end flag to true, for example when total_pages is 5 and
                // pageNum is 5. It never clears the flag.
                if (columnListBean?.total_pages == viewModel.pageNum) {
                    viewModel.noMoreDataLiveData.value = true
                }
            }

            1 -> {
                val columnListBean = data as ColumnListBean?
                viewModel.refreshDoneLiveData.value = true
                viewModel.columnListLiveData.value = columnListBean?.list ?: arrayListOf()
                viewModel.noMoreDataLiveData.value = columnListBean?.total_pages == viewModel.pageNum
                viewModel.showContent()
                // This runs after showContent, so a null or empty list leaves the empty state
                // showing instead of the content.
                if (columnListBean?.list.isNullOrEmpty()) {
                    BaseViewModel.showEmpty(viewModel)
                }
            }

            else -> {
                // The value must be a non-null String or this cast throws.
                data as String
                viewModel.showContent()
            }
        }
    }
}
