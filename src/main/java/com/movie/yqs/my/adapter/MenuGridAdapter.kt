/*
 * Binds IndexMenu entries into grid cells with an icon, a name and an unread badge.
 */
package com.movie.yqs.my.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.movie.yqs.R
import com.movie.yqs.net.entity.IndexMenu
import com.movie.yqs.util.ImageLoader

/**
 * 我的页顶部四格菜单；noticeCount 大于 0 时显示未读角标。
 */
class MenuGridAdapter : BaseQuickAdapter<IndexMenu, QuickViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        QuickViewHolder(R.layout.item_my_menu_grid, parent)

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: IndexMenu?) {
        item ?: return
        ImageLoader.loadImage(holder.getView<ImageView>(R.id.iv_menu_icon), item.menuiconurl, R.mipmap.placeholder)
        holder.setText(R.id.tv_menu_name, item.menuname)
        // Counts above 99 are capped in the text, e.g. 150 shows "99+" and 7 shows "7"; the text
        // is set even when the badge is then hidden.
        holder.setText(R.id.tv_badge, if (item.noticeCount > 99) "99+" else item.noticeCount.toString())
        // Visibility is set on every bind, so a recycled cell doesn't keep another item's badge;
        // zero or negative counts hide it.
        holder.getView<View>(R.id.tv_badge).visibility = if (item.noticeCount > 0) View.VISIBLE else View.GONE
    }
}
