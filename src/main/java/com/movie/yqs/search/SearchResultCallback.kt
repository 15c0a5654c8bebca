/*
 * Dispatches SearchResultActivity events by kind. Kind 0 replaces the result list, kind 1 appends
 * a page, kind 2 binds the floating ad, and any other kind treats p0 as a clicked View.
 */
package com.movie.yqs.search

import android.view.View
import com.movie.yqs.net.entity.AdInfoBean
import com.movie.yqs.net.entity.VideoBean

// kind selects the handler: 0 refresh list, 1 more items, 2 floating ad, otherwise click
class SearchResultCallback(
    val activity: SearchResultActivity,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?) = delegateInvoke(p0)
}

private fun SearchResultCallback.delegateInvoke(p0: Any?) {
    when (kind) {
        0 -> {
            // The cast does not check the element type at runtime; only the ArrayList class is
            // checked.
            val videos = p0 as ArrayList<VideoBean>
            activity.searchResultPageAdapter.submitList(videos)
        }
        1 -> {
            val videos = p0 as ArrayList<VideoBean>
            activity.searchResultPageAdapter.addAll(videos)
        }
        2 -> {
            val adInfo = p0 as AdInfoBean
            activity.floatingViewHelper.bindAdInfo(adInfo)
        }
        else -> {
            val view = p0 as View
            // The view's id is compared with the binding's view ids; a view whose id matches none
            // of the three is ignored.
            when (view.id) {
                activity.mBinding.ivBack.id -> {
                    activity.finish()
                }
                activity.mBinding.ivClear.id -> {
                    // Clearing the text does not start a new search; only tvSearch does.
                    activity.mBinding.etSearch.text.clear()
                }
                activity.mBinding.tvSearch.id -> {
                    activity.startSearch()
                }
            }
        }
    }
}
