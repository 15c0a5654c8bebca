/*
 * Lists one page of reservations with pull to refresh and load more, all driven by
 * ReserveViewModel. The two top-level extensions here are shared with ReserveSoonFragment, so both
 * pages wire the list and its observers the same way; each page sets the view model's status and
 * loads through getReleaseListData.
 */
package com.movie.yqs.preview.my

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import binding.DataBindingConfig
import com.movie.yqs.R
import com.movie.yqs.base.fragment.BaseVDBViewPage2LazyLoadingFragment
import com.movie.yqs.databinding.FragmentReserveListBinding

/**
 * 已上映的预约，点击播放。
 */
class ReserveAlreadyFragment : BaseVDBViewPage2LazyLoadingFragment<ReserveViewModel, FragmentReserveListBinding>() {

    /**
     * A Lazy, so initViews and startObserve share one adapter, whichever touches .value first.
     */
    val adapterLazy = lazy { ReserveAdapter(false) }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_reserve_list)
    }

    override fun initViews(view: View) {
        mViewModel.status = 1
        adapterLazy.value.setOnItemClickListener(ReserveItemClickListener(this, 0))
        initReserveList(adapterLazy.value)
    }

    override fun startObserve() {
        observeReserveList(adapterLazy.value)
    }

    override fun onLazyInitData() {
        showStateLoading()
        mViewModel.getReleaseListData()
    }

    override fun onGloadingRetry() {
        onLazyInitData()
    }
}

/** 两页共用：列表、下拉刷新和上拉加载接到 ReserveViewModel */
internal fun BaseVDBViewPage2LazyLoadingFragment<ReserveViewModel, FragmentReserveListBinding>.initReserveList(adapter: ReserveAdapter) {
    mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    mBinding.recyclerView.adapter = adapter
    // Paging lives in the view model's listeners; this only hands them to the refresh layout.
    mBinding.refreshLayout.setOnRefreshListener(mViewModel.mOnRefreshListener)
    mBinding.refreshLayout.setOnLoadMoreListener(mViewModel.mOnLoadMoreListener)
}

internal fun BaseVDBViewPage2LazyLoadingFragment<ReserveViewModel, FragmentReserveListBinding>.observeReserveList(adapter: ReserveAdapter) {
    // Observers use viewLifecycleOwner, so they end with the view and a recreated view gets no
    // doubles; the view must exist when this is called. releaseList replaces the list,
    // moreReleaseList appends to it.
    mViewModel.releaseList.observe(viewLifecycleOwner) { adapter.submitList(it) }
    mViewModel.moreReleaseList.observe(viewLifecycleOwner) { adapter.addAll(it) }
    mViewModel.refreshDone.observe(viewLifecycleOwner) { mBinding.refreshLayout.finishRefresh() }
    mViewModel.loadMoreDone.observe(viewLifecycleOwner) { mBinding.refreshLayout.finishLoadMore() }
    mViewModel.isLastPage.observe(viewLifecycleOwner) { mBinding.refreshLayout.setNoMoreData(it) }
}
