/*
 * Builds the home tab from two parts: a tag bar driven by HomeTagAdapter over tags, and a
 * ViewPager2 whose pages match the tags one to one. init wires the indicator and the pager, then
 * asks the activity-scoped MainPageViewModel for the header config. startObserve rebuilds the tags
 * and the pages every time headerConfigLiveData emits. A tag click moves the pager through
 * NavigatorTitleClickListener kind 0, and pager callbacks move the indicator.
 */
package com.movie.yqs.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import binding.DataBindingConfig
import com.movie.yqs.R
import com.movie.yqs.base.BaseViewModel
import com.movie.yqs.base.fragment.BaseVDBFragment
import com.movie.yqs.databinding.FragmentHomeViewPagerBinding
import com.movie.yqs.home.adapter.HomeTagAdapter
import com.movie.yqs.main.MainPageViewModel
import com.movie.yqs.net.entity.ClassifyBean
import com.movie.yqs.net.entity.HeaderBean
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 底部导航的"首页"：顶部分类标签（推荐 + 服务端下发的分类），下面每个标签一页：
 * 第一页是推荐页，其余每个分类一个 HomePageFragment。点标签切页，滑动切页时标签跟随。
 */
class HomeViewPagerFragment : BaseVDBFragment<BaseViewModel, FragmentHomeViewPagerBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): HomeViewPagerFragment {
            return HomeViewPagerFragment()
        }
    }

    private val mainViewModel by activityViewModels<MainPageViewModel>()

    private val tags = ArrayList<ClassifyBean>()

    /**
     * Receives tags at creation; showTags refills that same list in place and notifies this
     * adapter afterwards.
     */
    private val tagAdapter by lazy { HomeTagAdapter(tags, NavigatorTitleClickListener(this, 0, 0)) }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_home_view_pager)
    }

    override fun init() {
        val navigator = CommonNavigator(requireContext())
        navigator.setAdapter(tagAdapter)
        mBinding.magicIndicator.setNavigator(navigator)
        // Passes every pager scroll event to the indicator so the highlighted tag follows swipes
        // as well as clicks.
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                mBinding.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                mBinding.magicIndicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                mBinding.magicIndicator.onPageScrollStateChanged(state)
            }
        })
        // Only starts the request; the result arrives through headerConfigLiveData, which
        // startObserve observes.
        mainViewModel.getHeaderConfig()
    }

    override fun startObserve() {
        // MainPageCallback 1 puts the header config (HeaderBean) here.
        mainViewModel.headerConfigLiveData.observe(viewLifecycleOwner) { showTags(it) }
    }

    private fun showTags(header: HeaderBean?) {
        // Tag 0 is always the recommend tag, so a page index equals its tag index. For example, a
        // classifylist of 3 gives 4 tags, 3 classifyIds and an item count of 4, and page 2 is
        // built from classifyIds[1]. A null header or null list leaves only the recommend page.
        tags.clear()
        tags.add(ClassifyBean(0, getString(R.string.home_recommend), ""))
        header?.classifylist?.let { tags.addAll(it) }
        val classifyIds = tags.drop(1).map { it.classifyid }
        // A fresh adapter on each emission replaces every page, so the pages always match the
        // rebuilt tags.
        mBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = classifyIds.size + 1

            override fun createFragment(position: Int): Fragment =
                if (position == 0) HomeRecommendPageFragment.getFragment()
                else HomePageFragment.getFragment(classifyIds[position - 1])
        }
        tagAdapter.notifyDataSetChanged()
    }
}
