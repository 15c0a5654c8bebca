/*
 * Binds each HelpCenterItem's question and answer to the two text views of an item_help_center
 * row; answers are always bound in full with no expand state, and a null item binds nothing.
 */
package com.movie.yqs.my.help

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.movie.yqs.R
import com.movie.yqs.net.entity.HelpCenterItem

/**
 * 帮助中心：每行一个问题及其解答。
 */
class HelpCenterAdapter : BaseQuickAdapter<HelpCenterItem, QuickViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        QuickViewHolder(R.layout.item_help_center, parent)

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: HelpCenterItem?) {
        item ?: return
        holder.setText(R.id.tv_question, item.question)
        holder.setText(R.id.tv_answer, item.answer)
    }
}
