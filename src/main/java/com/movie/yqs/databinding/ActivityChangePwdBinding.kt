/*
 * Gives the change-password screen its title bar and back image, found by id at construction, with
 * no bound variables.
 */
package com.movie.yqs.databinding

import android.view.View
import android.widget.ImageView
import com.movie.yqs.R

class ActivityChangePwdBinding(root: View) : BaseBinding(root) {
    val titleBar: View = root.findViewById(R.id.title_bar)
    val ivBack: ImageView = root.findViewById(R.id.iv_back)
}
