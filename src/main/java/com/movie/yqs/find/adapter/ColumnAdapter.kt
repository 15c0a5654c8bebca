/*
 * Shows each column as a title above a nested two-column grid of its subjects. Tapping a subject
 * opens SubVideoActivity with that subject's subjectid.
 */
package com.movie.yqs.find.adapter

import com.chad.library.adapter4.util.setOnDebouncedItemClick
import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.movie.yqs.R
import com.movie.yqs.home.SubVideoActivity
import com.movie.yqs.net.entity.ColumnItemBean
import com.movie.yqs.util.DensityUtil

class ColumnAdapter : BaseQuickAdapter<ColumnItemBean, QuickViewHolder>() {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: ColumnItemBean?) {
        item?.let {
            holder.setText(R.id.tv_column_title, it.name)
            val rvColumn = holder.getView<RecyclerView>(R.id.rv_column)
            // A fresh inner adapter, click listener and layout manager are built on every bind, so
            // a recycled row never keeps the previous column's subjects or listener.
            val columnSubjectAdapter = ColumnSubjectAdapter()
            columnSubjectAdapter.setOnDebouncedItemClick { adapter, view, pos ->
                SubVideoActivity.jumpTo(view.context, adapter.items[pos].subjectid)
            }
            rvColumn.layoutManager = GridLayoutManager(
                rvColumn.context,
                2
            )
            rvColumn.adapter = columnSubjectAdapter
            // Passes 4 and the column's subjects to DensityUtil.take, and whatever it returns
            // becomes the whole inner list.
            val subjects = DensityUtil.take(4, it.subjects)
            columnSubjectAdapter.submitList(subjects)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_column_layout, parent)
    }

    companion object {
        const val ITEM_VIEW_TYPE = 0
    }
}
