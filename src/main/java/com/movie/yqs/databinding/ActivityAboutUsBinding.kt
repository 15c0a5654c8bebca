/*
 * Finds the about-us screen's views by id once at construction and binds no layout variables, so
 * every text stays as the layout or caller sets it.
 */
package com.movie.yqs.databinding

import android.view.View
import android.widget.TextView
import com.movie.yqs.R

class ActivityAboutUsBinding(root: View) : BaseBinding(root) {
    val titleBar: View = root.findViewById(R.id.title_bar)
    val tvVersion: TextView = root.findViewById(R.id.tv_version)
    val tvEmail: TextView = root.findViewById(R.id.tv_email)
    val tvWebsite: TextView = root.findViewById(R.id.tv_website)
}
