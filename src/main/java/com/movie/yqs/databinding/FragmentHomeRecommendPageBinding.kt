package com.movie.yqs.databinding

import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.movie.yqs.R
import com.movie.yqs.home.adapter.HomeBannerAdapter
import com.movie.yqs.net.entity.AdInfoBean
import com.youth.banner.Banner

/** fragment_home_recommend_page：a 轮播，b 热播榜入口，c 滚动容器，d 专题列表，e 菜单，f 文字广告。 */
class FragmentHomeRecommendPageBinding(root: View) : BaseBinding(root) {
    val a: Banner<AdInfoBean, HomeBannerAdapter> = root.findViewById(R.id.banner)
    val b = LayoutHomeRankEntryBinding(root.findViewById(R.id.layout_rank_entry))
    val c: NestedScrollView = root.findViewById(R.id.scroll_view)
    val d: RecyclerView = root.findViewById(R.id.rv_subject)
    val e: RecyclerView = root.findViewById(R.id.rv_menu)
    val f: View = root.findViewById(R.id.tv_text_ad)
}
