/*
 * Binds one star row from a StarBean: an avatar loaded through ImageLoader with a placeholder
 * resource, then the name, description, country and a related-video count.
 */
package com.movie.yqs.find.adapter

import android.content.Context
import android.view.ViewGroup

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.movie.yqs.R
import com.movie.yqs.net.entity.StarBean
import com.movie.yqs.util.ImageLoader

class PeopleStarAdapter : BaseQuickAdapter<StarBean, QuickViewHolder>() {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: StarBean?) {
        // A null item binds nothing, so a recycled row keeps the previous star's image and text.
        item?.let {
            val ivStarCover = holder.getView<RoundedImageView>(
                R.id.iv_star_cover
            )
            ImageLoader.loadImage(
                ivStarCover,
                it.avatar,
                R.mipmap.placeholder,
                false,
                false,
                0
            )
            holder.setText(
                R.id.tv_star_name,
                it.name
            )
            holder.setText(
                R.id.tv_star_desc,
                it.description
            )
            holder.setText(
                R.id.tv_area,
                it.country
            )
            // The label keeps spaces around the number, so a video_count of 8 shows "相关影片： 8 部".
            holder.setText(
                R.id.tv_video_count,
                "相关影片： " + it.video_count + " 部"
            )
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        // One layout serves every viewType.
        return QuickViewHolder(
            R.layout.item_people_star_layout,
            parent
        )
    }

}
