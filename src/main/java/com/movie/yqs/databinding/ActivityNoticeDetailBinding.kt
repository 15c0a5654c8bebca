/*
 * Exposes the notice detail views plus the included video card. The card's views are looked up
 * inside the card's own root rather than the screen root, so its tvTitle is a separate lookup from
 * the screen-level tvTitle even though both use R.id.tv_title.
 */
package com.movie.yqs.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.movie.yqs.R

class ActivityNoticeDetailBinding(root: View) : BaseBinding(root) {
    val titleBar: View = root.findViewById(R.id.title_bar)
    val btnBack: ImageView = root.findViewById(R.id.btn_back)
    val tvTitle: TextView = root.findViewById(R.id.tv_title)
    val tvTime: TextView = root.findViewById(R.id.tv_time)
    val tvContent: TextView = root.findViewById(R.id.tv_content)
    val llVideo: View = root.findViewById(R.id.ll_video)
    /**
     * If item_video is not in the layout, the null root fails the non-null parameter and
     * construction throws.
     */
    val itemVideo = ItemNoticeVideo(root.findViewById(R.id.item_video))

    /** include item_notice_video：通知里的视频卡片 */
    class ItemNoticeVideo(val root: View) {
        val ivCover: ImageView = root.findViewById(R.id.iv_cover)
        val tvTitle: TextView = root.findViewById(R.id.tv_title)
        val tvRemark: TextView = root.findViewById(R.id.tv_remark)
        val tvHdMark: TextView = root.findViewById(R.id.tv_hd_mark)
        val tvScore: TextView = root.findViewById(R.id.tv_score)
        val btnAction: TextView = root.findViewById(R.id.btn_action)
    }
}
