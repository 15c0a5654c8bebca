/*
 * Fills each menu cell of item_home_menu. menuiconurl goes into iv_menu_icon with the placeholder
 * and no center crop, and menuname goes into tv_menu_name. Null items are skipped. Clicks are
 * handled elsewhere; for example, RecommendPageListener opens the menu's actionurl.
 */
package com.movie.yqs.home.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.movie.yqs.R
import com.movie.yqs.net.entity.IndexMenu
import com.movie.yqs.util.ImageLoader

/**
 * 推荐页菜单格子：图标与名称。
 */
class MenuAdapter : BaseQuickAdapter<IndexMenu, QuickViewHolder>() {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: IndexMenu?) {
        item ?: return
        ImageLoader.loadImage(holder.getView<ImageView>(R.id.iv_menu_icon), item.menuiconurl, R.mipmap.placeholder)
        holder.setText(R.id.tv_menu_name, item.menuname)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_home_menu, parent)
    }
}
