/*
 * Treats the root itself as the speed list, so the root must be a LinearLayout.
 */
package com.movie.yqs.databinding

import android.view.View
import android.widget.LinearLayout

class DialogVideoSpeedBinding(root: View) : BaseBinding(root) {
    val llSpeedList = root as LinearLayout
}
