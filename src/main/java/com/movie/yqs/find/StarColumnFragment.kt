/*
 * Shows a paged list of stars inside the find pager and opens a star's video page when a row is
 * tapped. Data is fetched only once the page is first shown. The view model's LiveData then drives
 * the list and the refresh layout: a full list replaces the rows, a load-more batch is appended,
 * and separate signals end refresh or load-more or mark the end of the data.
 */
package com.movie.yqs.find

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import binding.DataBindingConfig
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.movie.yqs.R
import com.movie.yqs.base.fragment.BaseVDBViewPage2LazyLoadingFragment
import com.movie.yqs.databinding.FragmentStarColumnBinding
import com.movie.yqs.find.adapter.PeopleStarAdapter

class StarColumnFragment : BaseVDBViewPage2LazyLoadingFragment<StarColumnViewModel, FragmentStarColumnBinding>() {

    companion object {
        fun getFragment() = StarColumnFragment()
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_star_column, 2, mViewModel)
    }

    val adapter by lazy { PeopleStarAdapter() }

    override fun initViews(view: View) {
        super.initViews(view)
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@StarColumnFragment.adapter
            // pos indexes the adapter's current items, so the click reads the name and person_id
            // of the row shown at that position.
            this@StarColumnFragment.adapter.setOnDebouncedItemClick { vbAdapter, childView, pos: Int ->
                StarVideoActivity.toJump(
                    context,
                    vbAdapter.items[pos].name,
                    vbAdapter.items[pos].person_id
                )
            }
        }
    }

    /**
     * The loading state is shown before the first request, since this fetch runs only when the
     * page first becomes visible.
     */
    override fun onLazyInitData() {
        showStateLoading()
        mViewModel.getStarListData()
    }

    override fun startObserve() {
        // Observers are tied to viewLifecycleOwner so they are dropped with the view. submitList
        // replaces the rows, while addAll appends the next page.
        mViewModel.starListLiveData.observe(viewLifecycleOwner) { adapter.submitList(it) }
        mViewModel.loadMoreLiveData.observe(viewLifecycleOwner) { adapter.addAll(it) }
        mViewModel.refreshDoneLiveData.observe(viewLifecycleOwner) { mBinding.refreshLayout.finishRefresh() }
        mViewModel.loadMoreDoneLiveData.observe(viewLifecycleOwner) { mBinding.refreshLayout.finishLoadMore() }
        mViewModel.noMoreDataLiveData.observe(viewLifecycleOwner) { mBinding.refreshLayout.setNoMoreData(it) }
    }

}
