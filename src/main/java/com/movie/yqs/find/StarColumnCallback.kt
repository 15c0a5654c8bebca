/*
 * Applies a loaded result to StarColumnViewModel by mode: 0 replaces the star list as a refresh, 1
 * only reveals content, and any other mode appends a page as load-more.
 */
package com.movie.yqs.find

import com.movie.yqs.net.entity.StarListBean

class StarColumnCallback(
    val viewModel: StarColumnViewModel,
    val mode: Int
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (mode) {
            0 -> {
                val starListBean = data as StarListBean?
                viewModel.refreshDoneLiveData.value = true
                viewModel.starListLiveData.value = starListBean?.person_list ?: arrayListOf()
                // With total_pages 3 and pageNum 3 this is true. A null bean compares null and
                // gives false, so a refresh can clear the flag.
                viewModel.noMoreDataLiveData.value = starListBean?.total_pages == viewModel.pageNum
                viewModel.showContent()
            }

            1 -> {
                data as String
                viewModel.showContent()
            }

            else -> {
                val starListBean = data as StarListBean?
                viewModel.loadMoreDoneLiveData.value = true
                viewModel.loadMoreLiveData.value = starListBean?.person_list ?: arrayListOf()
                // Unlike refresh, load-more only ever sets the flag to true.
                if (starListBean?.total_pages == viewModel.pageNum) {
                    viewModel.noMoreDataLiveData.value = true
                }
            }
        }
    }
}
