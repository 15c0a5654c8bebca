/*
 * A grid adapter for feedback type labels that colours the selected label orange and the rest dark
 * grey.
 */
package com.movie.yqs.video.detail.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.movie.yqs.R
import com.movie.yqs.net.entity.TypeLabelBean

/**
 * 反馈类型：selectedPosition 为选中的类型，高亮显示。
 */
class FeedbackTypeAdapter : BaseQuickAdapter<TypeLabelBean, QuickViewHolder>() {

    /**
     * Starts at 0, so the first label looks selected; after a change the list must be rebound for
     * the new highlight to appear.
     */
    var selectedPosition = 0

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        QuickViewHolder(R.layout.item_feedback_type, parent)

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: TypeLabelBean?) {
        holder.setText(R.id.tv_type, item?.label)
        holder.setTextColor(R.id.tv_type, if (position == selectedPosition) 0xFFFF5C00.toInt() else 0xFF333333.toInt())
    }
}
