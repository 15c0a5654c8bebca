/*
 * Gives the profile screen typed references to its title bar, back button, avatar and profile text
 * fields; each is found by id once at construction, and because the properties are non-null, a
 * missing id throws at that point.
 */
package com.movie.yqs.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.movie.yqs.R

class ActivityMyInfoBinding(root: View) : BaseBinding(root) {
    val titleBar: View = root.findViewById(R.id.title_bar)
    val ivBack: ImageView = root.findViewById(R.id.iv_back)
    val ivAvatar: ImageView = root.findViewById(R.id.iv_avatar)
    val tvNickname: TextView = root.findViewById(R.id.tv_nickname)
    val tvPhone: TextView = root.findViewById(R.id.tv_phone)
    val tvInviteCode: TextView = root.findViewById(R.id.tv_invite_code)
    val tvVipExpire: TextView = root.findViewById(R.id.tv_vip_expire)
}
