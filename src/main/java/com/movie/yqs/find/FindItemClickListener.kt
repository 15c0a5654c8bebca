/*
 * Handles a click from a quick-adapter list. Mode 0 opens a subject list for the tapped item; any
 * other mode posts a filter event and closes the screen.
 */
package com.movie.yqs.find

import android.view.View

import com.chad.library.adapter4.BaseQuickAdapter
import com.movie.yqs.base.fragment.AbsFragment
import com.movie.yqs.search.RankPageFragment

import event.FilterEvent

class FindItemClickListener<T : Any>(
    val fragment: AbsFragment,
    val mode: Int
) : BaseQuickAdapter.OnItemChildClickListener<T> {
    override fun onItemClick(adapter: BaseQuickAdapter<T, *>, view: View, position: Int) {
        // Mode 0 needs the fragment to be a SubjectColumnFragment, and other modes need a
        // RankPageFragment, or the cast throws.
        if (mode == 0) {
            val subjectColumnFragment = fragment as SubjectColumnFragment
            val item = subjectColumnFragment.adapter.getItem(
                position
            )
            // A null item, such as an out-of-range position, opens nothing.
            item?.let {
                SubjectListActivity.toJump(
                    subjectColumnFragment.requireActivity(),
                    it.id
                )
            }
        } else {
            org.greenrobot.eventbus.EventBus.getDefault().post(FilterEvent("filter"))
            (fragment as RankPageFragment).requireActivity().finish()
        }
    }
}
