/*
 * Handles taps on collect list rows: in edit mode it toggles the row's videoid in the adapter's
 * selectedIds and reports the new count to CollectViewModel, otherwise it opens VideoPlayActivity
 * for that video. The item is read from activity.adapter, not from the adapter argument.
 */
package com.movie.yqs.my.collect

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.movie.yqs.net.entity.VideoBean
import com.movie.yqs.video.detail.VideoPlayActivity

class CollectItemClickListener(
    private val activity: CollectActivity
) : BaseQuickAdapter.OnItemClickListener<VideoBean> {

    override fun onClick(
        adapter: BaseQuickAdapter<VideoBean, *>,
        view: View,
        position: Int
    ) {
        (activity.adapter.getItem(position)).let { item ->
            if (item == null) return@let

            if (activity.adapter.isEditMode) {
                //处于编辑模式
                val selectedIds = activity.adapter.selectedIds
                // With ids [3, 7], tapping video 7 removes it, leaving [3] and a count of 1;
                // tapping video 9 appends it.
                if (selectedIds.indexOf(item.videoid) == -1) {
                    selectedIds.add(item.videoid)
                } else {
                    selectedIds.remove(item.videoid)
                }
                activity.adapter.notifyDataSetChanged()
                val selectedCount = selectedIds.size
                // The count against itemCount picks the flags and label, e.g. 1 of 4 sets
                // hasSelection but not allSelected.
                activity.mViewModel.updateSelectionState(
                    activity.adapter.itemCount,
                    selectedCount
                )
            } else {
                VideoPlayActivity.startActivity(activity, item.videoid)
            }
        }
    }

}
