/*
 * Binds each BenefitBean to one item_benefit cell, showing its title and subtitle; a null item
 * binds nothing, and the adapter keeps no click handling or selection of its own.
 */
package com.movie.yqs.my.finance.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.movie.yqs.R
import com.movie.yqs.net.entity.BenefitBean

/**
 * 会员权益宫格
 */
class BenefitAdapter : BaseQuickAdapter<BenefitBean, QuickViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_benefit, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: BenefitBean?) {
        item ?: return
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_sub, item.subtitle)
    }
}
