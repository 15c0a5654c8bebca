/*
 * On every scroll, stores the vertical offset in the page fragment's position field and posts it
 * to homeAdInfoLiveData.
 */
package com.movie.yqs.home

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.movie.yqs.main.MainPageViewModel

/**
 * 首页页面滚动：记下滚动位置（页面 onResume 时再发布），并发布给主页面。
 * mode 0 为分类页（HomePageFragment），1 为推荐页（HomeRecommendPageFragment）。
 */
class ScrollChangeListener(private val fragment: Fragment, private val mode: Int) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // The mode must match the fragment type: 0 casts to HomePageFragment and any other mode to
        // HomeRecommendPageFragment, so a mismatch throws ClassCastException.
        if (mode == 0) {
            (fragment as HomePageFragment).position = scrollY
        } else {
            (fragment as HomeRecommendPageFragment).position = scrollY
        }
        ViewModelProvider(fragment.requireActivity())[MainPageViewModel::class.java].homeAdInfoLiveData.value = scrollY
    }
}
