/*
 * Gives MagicIndicator's CommonNavigator one text title per ClassifyBean in list, and no
 * indicator. Each title is a SimplePagerTitleView with normal and selected colors and dp-based
 * padding. Its clicks go to a NavigatorTitleClickListener built from this adapter and the title's
 * index.
 */
package app.release

import android.content.Context

import com.movie.yqs.R
import com.movie.yqs.home.NavigatorTitleClickListener
import com.movie.yqs.net.entity.ClassifyBean
import com.movie.yqs.preview.OtherReleaseFragment
import com.movie.yqs.util.DensityUtil
import com.movie.yqs.util.ColorUtils

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class  ClassifyNavigatorAdapter(
        private val list: ArrayList<ClassifyBean>,
        val onTagClickListener: OtherReleaseFragment.ReleaseNavigatorAdapterTagListener
) : CommonNavigatorAdapter() {
    override fun getTitleView(context: Context, index: Int): IPagerTitleView = SimplePagerTitleView(context).apply {
        normalColor = ColorUtils.getColor(context, R.color.text_color_6)
        selectedColor = ColorUtils.getColor(context, R.color.text_color_1)
        textSize = 16f
        // index must lie within list, because getCount reports list.size as the number of titles.
        text = list[index].classifyname
        setPadding(DensityUtil.dp2px(context, 10), DensityUtil.dp2px(context, 5), DensityUtil.dp2px(context, 10), DensityUtil.dp2px(context, 5))
        // The trailing 5 is passed to the listener unchanged.
        setOnClickListener(NavigatorTitleClickListener(this@ClassifyNavigatorAdapter, index, 5))
    }

    override fun getCount(): Int = list.size

    /**
     * Returning null means no selection indicator is drawn, so only the title colors show which
     * tab is selected.
     */
    override fun getIndicator(context: Context?): IPagerIndicator? {
        return null
    }
}
