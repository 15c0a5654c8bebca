/*
 * Fills the views shared by the home video item layouts, which must all contain iv_cover,
 * tv_title, tv_remark and tv_score.
 */
package com.movie.yqs.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.movie.yqs.R
import com.movie.yqs.net.entity.VideoBean
import com.movie.yqs.util.ImageLoader

/**
 * 首页各视频小列表共用的一项：封面（横版优先时取 horizontalurl，空则取 verticalurl）、片名、备注、评分。
 */
internal fun QuickViewHolder.bindVideo(item: VideoBean, horizontal: Boolean) {
    // With horizontal true and an empty horizontalurl, verticalurl is used; with horizontal false,
    // verticalurl is always used.
    val url = if (horizontal && item.horizontalurl.isNotEmpty()) item.horizontalurl else item.verticalurl
    ImageLoader.loadImage(getView<ImageView>(R.id.iv_cover), url, R.mipmap.placeholder, centerCrop = true)
    setText(R.id.tv_title, item.title)
    setText(R.id.tv_remark, item.remark)
    getView<TextView>(R.id.tv_score).apply {
        text = item.score
        visibility = if (item.score.isEmpty()) View.GONE else View.VISIBLE
    }
}
