package com.movie.yqs.search

import com.movie.yqs.net.entity.RankBean

// kind 0 handles loaded rank data, any other kind handles a load error
class RankPageCallback(
    val fragment: RankPageFragment,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?) = delegateInvoke(p0)
}

/**
 * Both kinds hide the progress state first. Kind 0 then submits the rank list, and a null bean
 * passes null to submitList.
 */
private fun RankPageCallback.delegateInvoke(p0: Any?) {
    when (kind) {
        0 -> {
            val rankBean = p0 as RankBean?
            fragment.hideStateProgress()
            fragment.rankPageAdapter.submitList(rankBean?.list)
        }
        else -> {
            p0 as String
            fragment.hideStateProgress()
        }
    }
}
