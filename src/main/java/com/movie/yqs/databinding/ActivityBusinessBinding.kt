/*
 * Holds the business-contact screen's views, each fetched by id once in the constructor; the
 * properties are non-null, so a layout lacking one of these ids throws when the binding is built.
 */
package com.movie.yqs.databinding

import android.view.View
import android.widget.TextView
import com.movie.yqs.R

/** activity_business：联系按钮、返回、标题栏和商务联系人。 */
class ActivityBusinessBinding(root: View) : BaseBinding(root) {
    val btnContact: View = root.findViewById(R.id.btn_contact)
    val ivBack: View = root.findViewById(R.id.iv_back)
    val titleBar: View = root.findViewById(R.id.title_bar)
    val tvContact: TextView = root.findViewById(R.id.tv_contact)
}
