/*
 * Keeps the field and the row's click handler in step: every assignment, null included, replaces
 * the click handler on the whole root view.
 */
package com.movie.yqs.databinding

import android.view.View
import com.movie.yqs.home.RecommendPageListener

/** layout_home_rank_entry（推荐页的热播榜入口）：变量 clickListener 是整行的点击。 */
class LayoutHomeRankEntryBinding(val rootView: View) {
    var clickListener: RecommendPageListener? = null
        set(value) {
            field = value
            rootView.setOnClickListener(value)
        }
}
