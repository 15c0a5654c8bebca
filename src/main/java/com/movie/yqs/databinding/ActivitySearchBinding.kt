/*
 * Gives the search screen typed references to its input, search button, ivAdv image, two LabelView
 * lists, MagicIndicator tab strip and ViewPager2. All are looked up by id in the constructor, so
 * the layout must contain every id or construction throws. No layout variable is bound.
 */
package com.movie.yqs.databinding

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.movie.yqs.R
import com.movie.yqs.view.LabelView
import net.lucode.hackware.magicindicator.MagicIndicator

class ActivitySearchBinding(root: View) : BaseBinding(root) {
    val container: FrameLayout = root.findViewById(R.id.container)
    val ivBack: ImageView = root.findViewById(R.id.iv_back)
    val etSearch: EditText = root.findViewById(R.id.et_search)
    val tvSearch: TextView = root.findViewById(R.id.tv_search)
    val ivAdv: ImageView = root.findViewById(R.id.iv_adv)
    val historyView: LabelView = root.findViewById(R.id.history_view)
    val labelView: LabelView = root.findViewById(R.id.label_view)
    val magicIndicator: MagicIndicator = root.findViewById(R.id.magic_indicator)
    val viewPager: ViewPager2 = root.findViewById(R.id.view_pager)
}
