/*
 * Exposes the settings screen's rows for phone, password and about-us, along with the version text
 * and the logout label, all found by id when the binding is created; none of them is filled or
 * wired here.
 */
package com.movie.yqs.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.movie.yqs.R

class ActivitySettingBinding(root: View) : BaseBinding(root) {
    val titleBar: View = root.findViewById(R.id.title_bar)
    val ivBack: ImageView = root.findViewById(R.id.iv_back)
    val clChangePhone: View = root.findViewById(R.id.cl_change_phone)
    val clChangePwd: View = root.findViewById(R.id.cl_change_pwd)
    val clAboutUs: View = root.findViewById(R.id.cl_about_us)
    val tvVersion: TextView = root.findViewById(R.id.tv_version)
    val tvLogout: TextView = root.findViewById(R.id.tv_logout)
}
