/*
 * Grid adapter for VideoBean collections that also holds the edit-mode flag and the selected ids
 * for the owning screen.
 */
package com.movie.yqs.my.collect

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.movie.yqs.R
import com.movie.yqs.net.entity.VideoBean
import com.movie.yqs.util.ImageLoader

/**
 * 收藏列表：编辑模式下每行显示勾选框，选中的是 videoid。
 */
class CollectAdapter : BaseQuickAdapter<VideoBean, QuickViewHolder>() {

    /**
     * Holds selected videoid values and is only read during binding, so a change shows only after
     * the affected rows are rebound.
     */
    val selectedIds: MutableList<Int> = ArrayList()
    /**
     * Read only in onBindViewHolder, so toggling it shows or hides the checkboxes only after the
     * rows are rebound.
     */
    var isEditMode = false

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        QuickViewHolder(R.layout.item_collect, parent)

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: VideoBean?) {
        item ?: return
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_remark, item.remark)
        ImageLoader.loadImage(holder.getView(R.id.iv_cover), item.verticalurl)
        holder.getView<View>(R.id.iv_select).visibility = if (isEditMode) View.VISIBLE else View.GONE
        // Selection is matched by videoid, not by position, so it survives reloads that keep the
        // same ids.
        holder.getView<View>(R.id.iv_select).isSelected = item.videoid in selectedIds
    }
}
