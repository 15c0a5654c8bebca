/*
 * Binds one subject tile in a column's grid: a cover loaded from background with a placeholder
 * resource, the name, and a video count label.
 */
package com.movie.yqs.find.adapter

import android.content.Context
import android.view.ViewGroup

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.movie.yqs.R
import com.movie.yqs.net.entity.SubjectBean
import com.movie.yqs.util.ImageLoader

class ColumnSubjectAdapter : BaseQuickAdapter<SubjectBean, QuickViewHolder>() {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: SubjectBean?) {
        // A null item binds nothing, leaving the recycled view's old image and text in place.
        item?.let {
            val ivCover = holder.getView<RoundedImageView>(
                R.id.iv_cover
            )
            ImageLoader.loadImage(
                ivCover,
                it.background,
                R.mipmap.placeholder,
                false,
                false,
                0
            )
            holder.setText(
                R.id.tv_subject_name,
                it.name
            )
            // The count is concatenated with no spacing, so a video_count of 12 gives "共12部".
            holder.setText(
                R.id.tv_subject_count,
                "共" + it.video_count + "部"
            )
        }
    }

    /**
     * Every view type uses the same layout, so viewType is ignored.
     */
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_column_subject_layout, parent)
    }
}
