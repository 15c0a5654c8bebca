/*
 * Ignores clicks with no banner item. requireContext throws if the fragment is no longer attached,
 * and the position is not used.
 */
package com.movie.yqs.home

import com.movie.yqs.my.UrlJumper
import com.youth.banner.listener.OnBannerListener

/**
 * 分类页焦点广告点击：按广告的 action_url 跳转。
 */
class ClassifyBannerClickListener(private val fragment: HomePageFragment) : OnBannerListener<HomeSubjectEntity> {
    override fun OnBannerClick(data: HomeSubjectEntity?, position: Int) {
        if (data == null) return
        UrlJumper.jump(fragment.requireContext(), data.action_url)
    }
}
