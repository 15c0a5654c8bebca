/*
 * Pushes a star video page into the view model, using an empty bean when the result is null. It
 * recomputes the no-more flag after either mode.
 */
package com.movie.yqs.find

import com.movie.yqs.net.entity.StarVideoBean

/**
 * Result of a star's video page: mode 1 is the first page (refresh), 0 a further page.
 */
class StarVideoCallback(
    val viewModel: StarVideoViewModel,
    val mode: Int
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        val starVideoBean = data as StarVideoBean? ?: StarVideoBean(0, arrayListOf())
        if (mode == 1) {
            viewModel.videoListLiveData.value = starVideoBean
            if (starVideoBean.video_list.isEmpty()) viewModel.showEmpty() else viewModel.showContent()
        } else {
            viewModel.loadMoreLiveData.value = starVideoBean
        }
        // With total_pages 3, a pageNum of 3 gives true and a pageNum of 2 gives false.
        viewModel.noMoreDataLiveData.value = starVideoBean.total_pages <= viewModel.pageNum
    }
}
