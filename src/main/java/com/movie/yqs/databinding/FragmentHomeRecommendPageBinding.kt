/*
 * Looks up the recommend page's views once from the root. The rank entry is wrapped in its own
 * LayoutHomeRankEntryBinding, so its click listener is set through that binding.
 */
package com.movie.yqs.databinding

import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.movie.yqs.R
import com.movie.yqs.home.adapter.HomeBannerAdapter
import com.movie.yqs.net.entity.AdInfoBean
import com.youth.banner.Banner

/** fragment_home_recommend_page：轮播、热播榜入口、滚动容器、专题列表、菜单和文字广告。 */
class FragmentHomeRecommendPageBinding(root: View) : BaseBinding(root) {
    val banner: Banner<AdInfoBean, HomeBannerAdapter> = root.findViewById(R.id.banner)
    /**
     * The entry row is found by id and handed over as the nested binding's root view, which is the
     * view that receives the click listener.
     */
    val layoutRankEntry = LayoutHomeRankEntryBinding(root.findViewById(R.id.layout_rank_entry))
    val scrollView: NestedScrollView = root.findViewById(R.id.scroll_view)
    val rvSubject: RecyclerView = root.findViewById(R.id.rv_subject)
    val rvMenu: RecyclerView = root.findViewById(R.id.rv_menu)
    val tvTextAd: TextView = root.findViewById(R.id.tv_text_ad)
}
