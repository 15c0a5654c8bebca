/*
 * Binds one subject row of a full subject list with the same fields and count text as
 * ColumnSubjectAdapter, but inflates item_subject_list_layout instead.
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

class SubjectListAdapter : BaseQuickAdapter<SubjectBean, QuickViewHolder>() {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: SubjectBean?) {
        // A null item binds nothing, so the recycled row keeps its old cover and text.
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
            // A video_count of 30 yields "共30部". The number is inserted with no spacing, unlike
            // the star count label.
            holder.setText(
                R.id.tv_subject_count,
                "共" + it.video_count + "部"
            )
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        // viewType is ignored, and every row uses this one layout.
        return QuickViewHolder(
            R.layout.item_subject_list_layout,
            parent
        )
    }
}
