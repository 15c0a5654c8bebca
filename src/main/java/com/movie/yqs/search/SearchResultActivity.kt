/*
 * Runs a keyword search on entry and shows paged results. The view model posts full pages,
 * appended pages, a floating ad and an empty-state message, each handled by an observer here; pull
 * to refresh repeats the search and load more asks for the next page.
 */
package com.movie.yqs.search

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.support.TypedHolder
import binding.DataBindingConfig
import com.hjq.toast.Toaster
import com.movie.yqs.R
import com.movie.yqs.base.activity.BaseVDBActivity
import com.movie.yqs.databinding.ActivitySearchResultBinding
import com.movie.yqs.my.SearchHistoryManager
import com.movie.yqs.util.DensityUtil
import com.movie.yqs.video.detail.VideoPlayActivity
import com.movie.yqs.view.FloatingViewHelper

/**
 * 搜索结果：下拉重新搜索、上拉加载更多，无结果时显示空状态。
 */
class SearchResultActivity : BaseVDBActivity<SearchResultViewModel, ActivitySearchResultBinding>() {

    companion object {
        private const val KEYWORD = "keyword"

        fun toJump(context: Context, keyword: String) {
            context.startActivity(Intent(context, SearchResultActivity::class.java).putExtra(KEYWORD, keyword))
        }
    }

    val searchResultPageAdapter = SearchResultPageAdapter()
    lateinit var floatingViewHelper: FloatingViewHelper

    // 状态视图只盖住结果列表，搜索栏和返回键仍可用
    override val loadingHolder by lazy { TypedHolder.getInstance().wrapWithHolder(mBinding.refreshLayout) }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_search_result)
    }

    override fun init() {
        floatingViewHelper = FloatingViewHelper(this, mBinding.container)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = searchResultPageAdapter
        // Opens VideoPlayActivity for the tapped item's videoid; a null item is skipped.
        searchResultPageAdapter.setOnItemClickListener { adapter, _, position ->
            adapter.getItem(position)?.let { VideoPlayActivity.startActivity(this, it.videoid) }
        }
        // Refresh searches mViewModel.keyword, not the box text, so edits that were not submitted
        // are ignored.
        mBinding.refreshLayout.setOnRefreshListener { mViewModel.search(mViewModel.keyword) }
        mBinding.refreshLayout.setOnLoadMoreListener { mViewModel.loadMore() }
        DensityUtil.setOnClickListeners(arrayOf(mBinding.ivBack, mBinding.ivClear, mBinding.tvSearch), SearchResultCallback(this, 3))
        // A missing extra gives an empty box, so the startSearch below only shows the
        // empty-keyword toast.
        mBinding.etSearch.setText(intent.getStringExtra(KEYWORD))
        startSearch()
        mViewModel.getFloatAd()
    }

    override fun startObserve() {
        mViewModel.refreshData.observe(this, SearchResultCallback(this, 0))
        mViewModel.loadMoreData.observe(this, SearchResultCallback(this, 1))
        mViewModel.floatAd.observe(this, SearchResultCallback(this, 2))
        // These three only end the refresh layout's animations or set its no-more-data state.
        mViewModel.refreshFinished.observe(this) { mBinding.refreshLayout.finishRefresh() }
        mViewModel.loadMoreFinished.observe(this) { mBinding.refreshLayout.finishLoadMore() }
        mViewModel.noMoreData.observe(this) { mBinding.refreshLayout.setNoMoreData(it) }
        mViewModel.pageState.observe(this) {
            // Each pageState value shows the empty view and puts its msg into tv_empty when that
            // view is found.
            loadingHolder.showEmpty()
            findViewById<TextView>(R.id.tv_empty)?.text = it.msg
        }
    }

    /** 搜索框中的关键字；空的不搜 */
    fun startSearch() {
        val keyword = mBinding.etSearch.text.toString().trim()
        // The text is trimmed first, so isEmpty here also rejects all-whitespace input.
        if (keyword.isEmpty()) {
            Toaster.show(getString(R.string.search_keyword_empty))
            return
        }
        // History is saved before the loading state and the request, and only for non-empty
        // keywords.
        SearchHistoryManager.addHistory(keyword)
        showStateLoading()
        mViewModel.search(keyword)
    }
}
