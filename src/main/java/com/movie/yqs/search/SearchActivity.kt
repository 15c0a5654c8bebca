/*
 * Builds the search home screen: a tab indicator over a ViewPager2 of RankPageFragment pages, tag
 * and history label views, and a search box. init starts three independent requests through the
 * view model, the initial config, the search ad and the floating ad, whose results go to
 * SearchActivityCallback handlers. onResume rebuilds the history labels each time, and onClick and
 * startSearch check the keyword before opening SearchResultActivity.
 */
package com.movie.yqs.search

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import binding.DataBindingConfig
import com.hjq.toast.Toaster
import com.movie.yqs.R
import com.movie.yqs.base.activity.BaseVDBActivity
import com.movie.yqs.databinding.ActivitySearchBinding
import com.movie.yqs.my.SearchHistoryManager
import com.movie.yqs.net.entity.ClassifyBean
import com.movie.yqs.util.DensityUtil
import com.movie.yqs.util.callRequest
import com.movie.yqs.view.FloatingViewHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 搜索首页：热词提示、猜你想搜、搜索历史、热门频道排行、搜索广告和悬浮广告。
 */
class SearchActivity : BaseVDBActivity<SearchViewModel, ActivitySearchBinding>() {

    companion object {
        fun toJump(context: Context) {
            context.startActivity(Intent(context, SearchActivity::class.java))
        }
    }

    val channelList = ArrayList<ClassifyBean>()
    val searchNavigatorAdapter = SearchNavigatorAdapter(channelList, object : SearchTagClickListener {
        override fun onTagClick(index: Int) {
            // Tab taps only move the pager; the pager's callback then moves the indicator, so
            // swipes and taps share one path.
            mBinding.viewPager.currentItem = index
        }
    })
    val rankPageFragmentAdapter by lazy { RankPageFragmentAdapter(this) }
    /**
     * Assigned first thing in init; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var floatingViewHelper: FloatingViewHelper

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_search)
    }

    override fun init() {
        floatingViewHelper = FloatingViewHelper(this, mBinding.container)
        mBinding.magicIndicator.setNavigator(CommonNavigator(this).apply { setAdapter(searchNavigatorAdapter) })
        mBinding.viewPager.adapter = rankPageFragmentAdapter
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                mBinding.magicIndicator.onPageSelected(position)
            }
        })
        mBinding.labelView.onLabelClickListener = SearchTagClickHandler(this, 0)
        mBinding.historyView.onLabelClickListener = SearchTagClickHandler(this, 1)
        DensityUtil.setOnClickListeners(arrayOf(mBinding.ivBack, mBinding.tvSearch), SearchActivityCallback(this, 0))
        mViewModel.viewModelScope.callRequest({ mViewModel.searchInitConfig() }, SearchActivityCallback(this, 1))
        // Only the first ad of each list is used; a null response or an empty list leaves the
        // handler uncalled.
        mViewModel.viewModelScope.callRequest({ mViewModel.getSearchAdData() }, { it?.list?.firstOrNull()?.let(SearchActivityCallback(this, 2)) })
        mViewModel.viewModelScope.callRequest({ mViewModel.getFloatAdData() }, { it?.list?.firstOrNull()?.let(SearchActivityCallback(this, 3)) })
    }

    override fun startObserve() {
    }

    override fun onResume() {
        super.onResume()
        // 搜索历史，新的在前
        mBinding.historyView.clearLabels()
        // Cleared and refilled on every resume, so a keyword saved by SearchResultActivity shows
        // on return; each label goes at the current end, keeping the manager's order.
        SearchHistoryManager.getHistoryList().forEach { mBinding.historyView.addLabelItem(it, it, mBinding.historyView.labelList.size) }
    }

    fun onClick(view: View) {
        when (view.id) {
            mBinding.ivBack.id -> finish()
            mBinding.tvSearch.id -> {
                val keyword = mBinding.etSearch.text.toString().trim()
                SearchHistoryManager.addHistory(keyword)
                startSearch(keyword)
            }
        }
    }

    /** 打开搜索结果；空关键字不搜 */
    fun startSearch(keyword: String) {
        // isBlank also rejects keywords from history labels, which are not trimmed on this path.
        if (keyword.isBlank()) {
            Toaster.show(getString(R.string.search_keyword_empty))
            return
        }
        // This activity stays beneath the results, so going back returns here.
        SearchResultActivity.toJump(this, keyword)
    }
}
