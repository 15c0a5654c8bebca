/*
 * A grid adapter for episode names that colours the playing episode orange and the rest dark grey.
 */
package com.movie.yqs.video.detail.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.movie.yqs.R
import com.movie.yqs.net.entity.EpInfo

/**
 * 选集列表：selectedPosition 为正在播放的一集，高亮显示。
 */
class PlayEpisodeAdapter : BaseQuickAdapter<EpInfo, QuickViewHolder>() {

    /**
     * Set by the activity from playEpisodeIndex before each submitList; until then position 0 is
     * highlighted.
     */
    var selectedPosition = 0

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        QuickViewHolder(R.layout.item_play_episode, parent)

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: EpInfo?) {
        holder.setText(R.id.tv_episode, item?.ep_name)
        holder.setTextColor(R.id.tv_episode, if (position == selectedPosition) 0xFFFF5C00.toInt() else 0xFF333333.toInt())
    }
}
