/*
 * Builds the recommend tab of the home page, with a banner, a five-column menu grid, a subject
 * list and a text ad. getHomeBody on HomeRecommendViewModel fills the menu and subject lists
 * through bodyData. The banner and text ad are fed from bannerAdLiveData and textAdLiveData on the
 * activity-scoped MainPageViewModel, each observed through a RecommendPageCallback. Lazy init
 * writes 0 to homeAdInfoLiveData, and resume writes position to it.
 */
package com.movie.yqs.home

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.movie.yqs.R
import com.movie.yqs.databinding.FragmentHomeRecommendPageBinding
import com.movie.yqs.home.adapter.HomeBannerAdapter
import com.movie.yqs.home.adapter.HomeSubjectAdapter
import com.movie.yqs.home.adapter.MenuAdapter
import com.movie.yqs.main.MainPageViewModel
import com.movie.yqs.util.DensityUtil
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import kotlin.jvm.JvmStatic
import binding.DataBindingConfig

class HomeRecommendPageFragment : Hilt_HomeRecommendPageFragment<HomeRecommendViewModel, FragmentHomeRecommendPageBinding>() {

    companion object {
        @JvmStatic
        fun getFragment(): HomeRecommendPageFragment {
            return HomeRecommendPageFragment()
        }
    }

    private val subjectAdapter by lazy { HomeSubjectAdapter() }

    private val menuAdapter by lazy { MenuAdapter() }

    private val bannerAdapter by lazy { HomeBannerAdapter() }

    private val mainViewModel by activityViewModels<MainPageViewModel>()

    var position = 0

    override fun getDataBindingConfig(): DataBindingConfig {
        // variable id 2 binds the view model
        return DataBindingConfig(R.layout.fragment_home_recommend_page, 2, mViewModel)
    }

    override fun initViews(view: View) {
        mBinding.banner.setAdapter(bannerAdapter)
            .addBannerLifecycleObserver(this)
            .setIndicator(CircleIndicator(context))
            .setIndicatorSelectedColor(context?.getColor(R.color.colorPrimary) ?: 0)
            .setIndicatorGravity(IndicatorConfig.Direction.LEFT)
        // Five columns per row, so ten menu items fill two rows.
        mBinding.rvMenu.layoutManager = GridLayoutManager(context, 5)
        mBinding.rvMenu.adapter = menuAdapter
        mBinding.rvSubject.layoutManager = LinearLayoutManager(context)
        mBinding.rvSubject.adapter = subjectAdapter
        // Passes mode 1 where HomePageFragment passes 0 to the same listener class, and
        // SubjectHeadClickListener below is split the same way.
        mBinding.scrollView.setOnScrollChangeListener(ScrollChangeListener(this, 1))
        // One listener class serves the rank entry, menu item clicks and banner clicks, each
        // through a separate instance.
        mBinding.layoutRankEntry.clickListener = RecommendPageListener(this)
        menuAdapter.setOnDebouncedItemClick(block = RecommendPageListener(this))
        subjectAdapter.addOnDebouncedChildClick(R.id.cl_video_head, block = SubjectHeadClickListener(this, 1))
        bannerAdapter.setOnBannerListener(RecommendPageListener(this))
        // Mode 1 serves clicks on the text ad; startObserve uses modes 0 and 2.
        val clickCallback = RecommendPageCallback(this, 1)
        // The lambda forwards the clicked view to the single callback instance created above.
        DensityUtil.setOnClickListeners(arrayOf(mBinding.tvTextAd)) { clickCallback(it) }
    }

    override fun onGloadingRetry() {
        // Unlike HomePageFragment, this retry calls the base implementation before it shows the
        // loading state and reloads.
        super.onGloadingRetry()
        showStateLoading()
        mViewModel.getHomeBody()
    }

    override fun onLazyInitData() {
        // Resets the shared value to 0 before the first request is sent.
        mainViewModel.homeAdInfoLiveData.value = 0
        showStateLoading()
        mViewModel.getHomeBody()
    }

    override fun startObserve() {
        mainViewModel.textAdLiveData.observe(this, Observer(RecommendPageCallback(this, 2)))
        mainViewModel.bannerAdLiveData.observe(this, Observer(RecommendPageCallback(this, 0)))
        // The banner is not refreshed from bodyData; only the bannerAdLiveData observer above
        // drives it.
        mViewModel.bodyData.observe(this) {
            menuAdapter.submitList(it.indexmenulist)
            subjectAdapter.submitList(it.subjectlist)
        }
    }

    override fun onResume() {
        super.onResume()
        mainViewModel.homeAdInfoLiveData.value = position
    }
}
