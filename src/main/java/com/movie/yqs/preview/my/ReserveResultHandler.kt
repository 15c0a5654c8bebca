package com.movie.yqs.preview.my

import com.movie.yqs.net.entity.VideoStatusBean
import android.view.View

/**
 * One callback chosen by kind: 0 first-page result, 1 first-page failure, 2 next-page result, 3
 * reload after cancel, anything else a click.
 */
class ReserveResultHandler(
    val target: Any,
    val kind: Int,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        // target must be a ReserveViewModel for kinds 0 to 3 and a ReserveActivity otherwise, or
        // the cast throws.
        when (kind) {
            0 -> {
                p1 as VideoStatusBean?
                (target as ReserveViewModel).refreshDone.value = true
                target.releaseList.value = p1?.list ?: arrayListOf()
                target.isLastPage.value = (p1 != null && p1.total_page == target.pageIndex)
                if (p1?.list.isNullOrEmpty()) {
                    target.showEmpty()
                }else{
                    target.showContent()
                }
            }
            1 -> {
                p1 as String
                (target as ReserveViewModel).showContent()
            }
            2 -> {
                p1 as VideoStatusBean?
                (target as ReserveViewModel).loadMoreDone.value = true
                target.moreReleaseList.value = p1?.list ?: arrayListOf()
                if (p1 != null && p1.total_page == target.pageIndex) {
                    target.isLastPage.value = true
                }
            }
            3 -> {
                (target as ReserveViewModel).getReleaseListData()
            }
            else -> {
                p1 as View
                (target as ReserveActivity).run {
                    when (p1.id) {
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
        // Always returns Unit.
        return Unit
    }
}
