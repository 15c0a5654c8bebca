/*
 * Binds IndexMenu entries into vertical rows with an icon loaded over the placeholder mipmap, the
 * menuname and the sub_title; unlike the grid adapter, rows have no badge.
 */
package com.movie.yqs.my.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.movie.yqs.R
import com.movie.yqs.net.entity.IndexMenu
import com.movie.yqs.util.ImageLoader

/**
 * 我的页下方的菜单列表：图标、名称和副标题。
 */
class MenuVerticalAdapter : BaseQuickAdapter<IndexMenu, QuickViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        QuickViewHolder(R.layout.item_my_menu_vertical, parent)

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: IndexMenu?) {
        // A null item skips binding, and the row keeps what it last showed.
        item ?: return
        ImageLoader.loadImage(holder.getView<ImageView>(R.id.iv_menu_icon), item.menuiconurl, R.mipmap.placeholder)
        holder.setText(R.id.tv_menu_name, item.menuname)
        holder.setText(R.id.tv_sub_title, item.sub_title)
    }
}
