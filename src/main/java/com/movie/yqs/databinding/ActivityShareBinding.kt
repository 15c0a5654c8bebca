/*
 * Gives the share screen its title bar, back button, invite-record link, ShareQRView poster and
 * its rules, save and share texts, each fetched by id once; the poster is not filled and clicks
 * are not handled here.
 */
package com.movie.yqs.databinding

import android.view.View
import android.widget.TextView
import com.movie.yqs.R
import com.movie.yqs.view.ShareQRView

class ActivityShareBinding(root: View) : BaseBinding(root) {
    val titleBar: View = root.findViewById(R.id.title_bar)
    val ivBack: View = root.findViewById(R.id.iv_back)
    val tvInviteRecord: TextView = root.findViewById(R.id.tv_invite_record)
    val posterView: ShareQRView = root.findViewById(R.id.poster_view)
    val tvShareRules: TextView = root.findViewById(R.id.tv_share_rules)
    val tvSave: TextView = root.findViewById(R.id.tv_save)
    val tvShare: TextView = root.findViewById(R.id.tv_share)
}
