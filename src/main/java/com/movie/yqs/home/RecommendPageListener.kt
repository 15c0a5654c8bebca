/*
 * One object serves three click sources on the recommend page. Any plain view click opens the hot
 * rank list. A menu item opens its actionurl, and a banner ad opens its action_url, both through
 * UrlJumper.
 */
package com.movie.yqs.home

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.movie.yqs.my.UrlJumper
import com.movie.yqs.net.entity.AdInfoBean
import com.movie.yqs.net.entity.IndexMenu
import com.youth.banner.listener.OnBannerListener

/**
 * 推荐页的点击：热播榜入口、菜单项（actionurl）、轮播广告（action_url）。
 */
class RecommendPageListener(private val fragment: HomeRecommendPageFragment) : View.OnClickListener,
    BaseQuickAdapter.OnItemClickListener<IndexMenu>, OnBannerListener<AdInfoBean> {

    override fun onClick(v: View) {
        HotRankActivity.jumpTo(v.context)
    }

    override fun onClick(adapter: BaseQuickAdapter<IndexMenu, *>, view: View, position: Int) {
        // A position with no item, like a null banner entry below, is ignored.
        val menu = adapter.getItem(position) ?: return
        UrlJumper.jump(view.context, menu.actionurl)
    }

    override fun OnBannerClick(data: AdInfoBean?, position: Int) {
        if (data == null) return
        UrlJumper.jump(fragment.requireContext(), data.action_url)
    }
}
