/*
 * Reacts to taps in three lists by moving a single selection marker: branches 0 and 1 treat
 * activity as a RechargeActivity and update its points or member price list plus the matching
 * selection in mViewModel, while any other branch treats it as a ChannelAdapter.
 */
package com.movie.yqs.my.finance

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.movie.yqs.my.finance.adapter.ChannelAdapter
import com.movie.yqs.my.finance.adapter.MemberPriceAdapter
import com.movie.yqs.my.finance.adapter.PointAdapter

// Item click handlers for the recharge lists and the pay channel list; branch selects which one runs.
class ItemClickDispatcher<T : Any>(
    private val activity: Any,
    private val branch: Int
) : BaseQuickAdapter.OnItemClickListener<T> {
    override fun onClick(adapter: BaseQuickAdapter<T, *>, view: View, position: Int) {
        when (branch) {
            0 -> {
                val item = (activity as RechargeActivity).pointAdapter
                val data = item.getItem(position)
                // A position without an item leaves the selection unchanged; otherwise the whole
                // list is redrawn so the old highlight clears.
                if (data != null) {
                    val adapter = activity.pointAdapter
                    adapter.selectedPosition = position
                    adapter.notifyDataSetChanged()
                    activity.mViewModel.selectedPoint = data
                }
                return
            }

            1 -> {
                val item = (activity as RechargeActivity).memberPriceAdapter
                val data = item.getItem(position)
                if (data != null) {
                    val adapter = activity.memberPriceAdapter
                    adapter.selectedPosition = position
                    adapter.notifyDataSetChanged()
                    activity.mViewModel.selectedPrice = data
                    // Unlike the points list, a price pick also refreshes the displayed price
                    // text.
                    activity.updatePriceText(data)
                }
                return
            }

            else -> {
                val adapter = activity as ChannelAdapter
                val current = adapter.selectedPosition
                // Tapping the already selected channel does nothing; otherwise only the old and
                // new rows are redrawn, e.g. moving from 0 to 2 refreshes rows 0 and 2.
                if (current != position) {
                    adapter.notifyItemChanged(current)
                    adapter.selectedPosition = position
                    adapter.notifyItemChanged(position)
                }
                return
            }
        }
    }
}
