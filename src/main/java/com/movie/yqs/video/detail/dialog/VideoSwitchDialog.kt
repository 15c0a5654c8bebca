/*
 * Lists the playback lines given through setData, which must be called before init builds the
 * rows. The current line is highlighted. Tapping another line calls listener with that line's
 * index and an episode index that fits inside it, and any tap closes the dialog.
 */
package com.movie.yqs.video.detail.dialog

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import binding.DataBindingConfig
import com.movie.yqs.R
import com.movie.yqs.base.fragment.BaseDialogFragment
import com.movie.yqs.databinding.DialogVideoSwitchBinding
import com.movie.yqs.net.entity.VideoPlayer

/**
 * 换源：列出播放线路，当前线路高亮；选中后以同一集（新线路没有这一集时为最后一集）切换。
 * isLand 为横屏全屏时从右侧弹出。
 */
class VideoSwitchDialog(private val isLand: Boolean) : BaseDialogFragment<DialogVideoSwitchBinding>() {

    var listener: ((playerIndex: Int, episodeIndex: Int) -> Unit)? = null

    /**
     * Empty by default, so showing the dialog without setData gives no rows.
     */
    private var playerList: List<VideoPlayer> = emptyList()
    private var playerIndex = 0
    private var episodeIndex = 0

    fun setData(list: ArrayList<VideoPlayer>, playerIndex: Int, episodeIndex: Int) {
        this.playerList = list
        this.playerIndex = playerIndex
        this.episodeIndex = episodeIndex
    }

    override fun init() {
        val container = (mBinding as DialogVideoSwitchBinding).llPlayerList
        playerList.forEachIndexed { index, player ->
            container.addView(TextView(requireContext()).apply {
                text = player.player_name
                setPadding(32, 24, 32, 24)
                setTextColor(if (index == playerIndex) 0xFFFF5C00.toInt() else 0xFF333333.toInt())
                setOnClickListener {
                    // Tapping the current line only closes the dialog.
                    if (index != playerIndex) {
                        // For example, episodeIndex 7 on a line with 5 episodes gives last 4, so 4
                        // is sent; an empty ep_list gives -1, which becomes 0.
                        val last = (player.ep_list.size) - 1
                        listener?.invoke(index, minOf(episodeIndex, last).coerceAtLeast(0))
                    }
                    dismiss()
                }
            })
        }
    }

    override fun needsWindowFlag() = false

    /**
     * In landscape the sheet is as wide as its content and full height; otherwise it is full width
     * and as tall as its content.
     */
    override fun getDialogWidth() = if (isLand) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDialogHeight() = if (isLand) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getDataBindingConfig() = DataBindingConfig(R.layout.dialog_video_switch)

    override fun getGravity() = if (isLand) Gravity.END else Gravity.BOTTOM
}
