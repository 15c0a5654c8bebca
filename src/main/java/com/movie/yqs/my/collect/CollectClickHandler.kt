/*
 * Routes user actions on the collect screen into CollectActivity's binding, adapter and view
 * model, and applies observed Boolean states back to the views. The adapter's selectedIds list is
 * shared with CollectItemClickListener and with CollectViewModel.cancelCollectVideo, so every
 * clear or addAll here changes what a later cancel request sends. Selection counts are always
 * reported through updateSelectionState, which derives the flags and the button label.
 */
package com.movie.yqs.my.collect

import android.view.View
import com.movie.yqs.R
import com.movie.yqs.util.ColorUtils

/**
 * The type picks one of three inputs. Type 0 is a view click, type 1 is a Boolean for the cancel
 * button colour, and anything else is a Boolean for edit mode. The cast throws if value does not
 * match its type.
 */
class CollectClickHandler(
    private val activity: CollectActivity,
    private val type: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val view = value as View
                if (view.id == activity.mBinding.ivBack.id) {
                    activity.finish()
                } else if (view.id == activity.mBinding.tvEdit.id) {
                    //切换编辑模式
                    activity.mViewModel.editMode.value = activity.mViewModel.editMode.value == false
                    val collectViewModel = activity.mViewModel
                    // These three writes match what updateSelectionState(total, 0) would set, so
                    // toggling the mode always starts with nothing selected and a label without a
                    // count.
                    collectViewModel.allSelected.value = false
                    collectViewModel.hasSelection.value = false
                    collectViewModel.deleteButtonText.value = "取消收藏"
                } else if (view.id == activity.mBinding.tvSelectAll.id) {
                    //全选或取消全选
                    if (activity.mViewModel.hasSelection.value == false) {
                        val adapter = activity.adapter
                        val ids = adapter.items.map { it.videoid }
                        // Clearing before addAll keeps each videoid in the list only once.
                        adapter.selectedIds.clear()
                        adapter.selectedIds.addAll(ids)
                        adapter.notifyDataSetChanged()
                        // Equal counts hit the all-selected branch, e.g. 5 items gives allSelected
                        // true and "取消收藏(5)"; with 0 items the zero branch applies instead.
                        activity.mViewModel.updateSelectionState(
                            activity.adapter.itemCount,
                            activity.adapter.itemCount
                        )
                    } else {
                        val adapter = activity.adapter
                        adapter.selectedIds.clear()
                        adapter.notifyDataSetChanged()
                        activity.mViewModel.updateSelectionState(activity.adapter.itemCount, 0)
                    }
                } else if (view.id == activity.mBinding.tvCancelCollect.id) {
                    //取消收藏
                    activity.mViewModel.cancelCollectVideo(activity.adapter.selectedIds)
                }
            }
            1 -> {
                //有选中项时高亮取消收藏按钮
                if (value as Boolean) {
                    activity.mBinding.tvCancelCollect.setTextColor(ColorUtils.getColor(activity, R.color.colorPrimary))
                } else {
                    activity.mBinding.tvCancelCollect.setTextColor(ColorUtils.getColor(activity, R.color.text_color_6))
                }
            }
            else -> {
                //编辑模式下禁用下拉刷新和加载更多
                if (value as Boolean) {
                    // Both entering and leaving edit mode empty selectedIds, so ids picked in one
                    // session never carry into the next; notifyDataSetChanged redraws every row
                    // for the new mode.
                    val adapter = activity.adapter
                    adapter.isEditMode = true
                    adapter.selectedIds.clear()
                    adapter.notifyDataSetChanged()
                    activity.mBinding.refreshLayout.setEnableRefresh(false)
                    activity.mBinding.refreshLayout.setEnableLoadMore(false)
                } else {
                    val adapter = activity.adapter
                    adapter.isEditMode = false
                    adapter.selectedIds.clear()
                    adapter.notifyDataSetChanged()
                    activity.mBinding.refreshLayout.setEnableRefresh(true)
                    activity.mBinding.refreshLayout.setEnableLoadMore(true)
                }
            }
        }
    }

}
