/*
 * Exposes the tutorial screen's title bar, back and share buttons and tutorial text; setVariable
 * is BaseBinding's, which returns false for every id.
 */
package com.movie.yqs.databinding

import android.view.View
import android.widget.TextView
import com.movie.yqs.R

/** activity_video_push_tutorial：电视联播教程（变量 2 为页面的 BaseViewModel，不绑定视图）。 */
class ActivityVideoPushTutorialBinding(root: View) : BaseBinding(root) {
    val titleBar: View = root.findViewById(R.id.title_bar)
    val ivBack: View = root.findViewById(R.id.iv_back)
    val ivShare: View = root.findViewById(R.id.iv_share)
    val tvTutorial: TextView = root.findViewById(R.id.tv_tutorial)
}
