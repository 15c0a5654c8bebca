/*
 * Holds the playback screen's GSY player, three tab labels with a count text, a ViewPager2 for the
 * tab pages, and a player list panel with its toggle button and list. All are found by id in the
 * constructor, and no variable is bound, so tabs and the list panel are not handled in this
 * binding.
 */
package com.movie.yqs.databinding

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.movie.yqs.R
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class ActivityVideoPlayBinding(root: View) : BaseBinding(root) {
    val player: StandardGSYVideoPlayer = root.findViewById(R.id.player)
    val tabFirst: TextView = root.findViewById(R.id.tab_first)
    val tabSecond: TextView = root.findViewById(R.id.tab_second)
    val tabThird: TextView = root.findViewById(R.id.tab_third)
    val tvCount: TextView = root.findViewById(R.id.tv_count)
    val viewPager: ViewPager2 = root.findViewById(R.id.view_pager)
    val playerListLayout: View = root.findViewById(R.id.player_list_layout)
    val playerListButton: TextView = root.findViewById(R.id.player_list_button)
    val rvPlayerList: RecyclerView = root.findViewById(R.id.rv_player_list)
}
