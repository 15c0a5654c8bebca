package com.movie.yqs.databinding

import android.view.View
import android.widget.TextView
import com.movie.yqs.R

/** activity_business：a 联系按钮，b 返回，c 标题栏，d 商务联系人。 */
class ActivityBusinessBinding(root: View) : BaseBinding(root) {
    val a: View = root.findViewById(R.id.btn_contact)
    val b: View = root.findViewById(R.id.iv_back)
    val c: View = root.findViewById(R.id.title_bar)
    val d: TextView = root.findViewById(R.id.tv_contact)
}
