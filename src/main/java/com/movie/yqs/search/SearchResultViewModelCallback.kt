/*
 * Turns search responses into SearchResultViewModel state. Kind 1 handles the first page, kind 0
 * later pages, kind 2 an error, and any other kind the float ad list. Both page kinds store
 * next_value in nextValue for the next request.
 */
package com.movie.yqs.search

import com.movie.yqs.net.entity.AdInfoListBean
import com.movie.yqs.net.entity.SearchVideoBean
import com.movie.yqs.net.entity.VideoBean
import state.PageState

// kind selects the handler: 0 load more, 1 first page, 2 error, otherwise floating ad
class SearchResultViewModelCallback(
    val viewModel: SearchResultViewModel,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?) = delegateInvoke(p0)
}

private fun SearchResultViewModelCallback.delegateInvoke(p0: Any?) {
    when (kind) {
        0 -> {
            val bean = p0 as SearchVideoBean?
            viewModel.loadMoreData.value = bean?.video_list ?: ArrayList<VideoBean>()
            viewModel.nextValue = bean?.next_value
            // has_next true sets loadMoreFinished; false or a null bean sets noMoreData instead.
            if (bean?.has_next ?: false) {
                viewModel.loadMoreFinished.value = true
            } else {
                viewModel.noMoreData.value = true
            }
        }
        1 -> {
            val bean = p0 as SearchVideoBean?
            viewModel.refreshData.value = bean?.video_list ?: ArrayList<VideoBean>()
            viewModel.nextValue = bean?.next_value
            viewModel.refreshFinished.value = true
            // Unlike kind 0, a null bean leaves noMoreData false; it becomes true only for a
            // non-null bean with has_next false.
            viewModel.noMoreData.value = bean != null && !bean.has_next
            // A null or empty video_list posts the fixed empty-result page state instead of
            // showing content.
            if (!(bean?.video_list.isNullOrEmpty())) {
                viewModel.showContent()
            } else {
                viewModel.pageState.postValue(PageState(145, "没有搜索到相关内容"))
            }
        }
        2 -> {
            // The error text is cast but not used; the page only returns to its content state.
            p0 as String
            viewModel.showContent()
        }
        else -> {
            // Only the first ad is used; a null bean or an empty list leaves floatAd unchanged.
            val bean = p0 as AdInfoListBean?
            if (bean != null && !bean.list.isNullOrEmpty()) {
                viewModel.floatAd.value = bean.list[0]
            }
        }
    }
}
