/*
 * Bundles several callbacks into one function object, with kind choosing the behaviour. Kinds 0
 * and 2 apply a first page or a further page of reserve results to a ReserveViewModel, 1 only
 * shows content, and 3 reloads the first page. Any other kind handles a view click on
 * ReserveActivity. target and data are cast to fit kind, so a mismatch throws ClassCastException,
 * and the return value is always Unit.
 */
package com.movie.yqs.preview.my

import com.movie.yqs.net.entity.VideoStatusBean
import android.view.View

class ReserveResultHandler(
    val target: Any,
    val kind: Int,
) : (Any?) -> Any {
    override fun invoke(data: Any?): Any {
        when (kind) {
            0 -> {
                data as VideoStatusBean?
                (target as ReserveViewModel).refreshDone.value = true
                target.releaseList.value = data?.list ?: arrayListOf()
                // With total_page 3, pageIndex 1 gives false and pageIndex 3 gives true, and a
                // null response gives false.
                target.isLastPage.value = (data != null && data.total_page == target.pageIndex)
                if (data?.list.isNullOrEmpty()) {
                    target.showEmpty()
                }else{
                    target.showContent()
                }
            }
            1 -> {
                data as String
                (target as ReserveViewModel).showContent()
            }
            2 -> {
                data as VideoStatusBean?
                (target as ReserveViewModel).loadMoreDone.value = true
                target.moreReleaseList.value = data?.list ?: arrayListOf()
                // This only ever sets true, so only the kind 0 path can set the flag back to
                // false.
                if (data != null && data.total_page == target.pageIndex) {
                    target.isLastPage.value = true
                }
            }
            3 -> {
                (target as ReserveViewModel).getReleaseListData()
            }
            else -> {
                data as View
                (target as ReserveActivity).run {
                    when (data.id) {
                        mBinding.back.id -> { // 返回
                            finish()
                        }
                        mBinding.firstTab.id -> {
                            mBinding.viewPager.currentItem = 0
                        }
                        mBinding.secondTab.id -> {
                            mBinding.viewPager.currentItem = 1
                        }
                        else -> {}
                    }
                }
            }
        }
        return Unit
    }
}
