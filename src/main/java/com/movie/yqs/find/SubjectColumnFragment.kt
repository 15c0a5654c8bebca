/*
 * Shows a paged list of subject columns in the find pager, and opens a column's subject list when
 * its header is tapped. As with the star list, the first fetch waits until the page is first
 * shown. Five LiveData fields from SubjectColumnViewModel then replace or extend the rows and end
 * refresh, load-more or the no-more-data state on the refresh layout.
 */
package com.movie.yqs.find

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import binding.DataBindingConfig
import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.movie.yqs.R
import com.movie.yqs.base.fragment.BaseVDBViewPage2LazyLoadingFragment
import com.movie.yqs.databinding.FragmentSubjectColumnBinding
import com.movie.yqs.find.adapter.ColumnAdapter

class SubjectColumnFragment : BaseVDBViewPage2LazyLoadingFragment<SubjectColumnViewModel, FragmentSubjectColumnBinding>() {

    companion object {
        fun getFragment() = SubjectColumnFragment()
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_subject_column, 2, mViewModel)
    }

    val adapter by lazy { ColumnAdapter() }

    /**
     * The click is bound to the child view R.id.cl_column_head, not to the whole row, so taps
     * elsewhere in a row open nothing. pos indexes the adapter's current items to pick the column
     * id.
     */
    override fun initViews(view: View) {
        super.initViews(view)
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SubjectColumnFragment.adapter
            // The handler opens the subject list of the row's column.
            this@SubjectColumnFragment.adapter.addOnDebouncedChildClick(R.id.cl_column_head) { vbAdapter, view, pos: Int ->
                SubjectListActivity.toJump(
                    context,
                    vbAdapter.items[pos].id
                )
            }
        }
    }

    /**
     * The loading state goes up before the request, since nothing is fetched until this page is
     * first shown.
     */
    override fun onLazyInitData() {
        showStateLoading()
        mViewModel.getColumnListData()
    }

    /**
     * Bound to viewLifecycleOwner so the observers detach with the view. columnListLiveData
     * replaces the rows, while loadMoreLiveData appends to them.
     */
    override fun startObserve() {
        mViewModel.columnListLiveData.observe(viewLifecycleOwner) { adapter.submitList(it) }
        mViewModel.loadMoreLiveData.observe(viewLifecycleOwner) { adapter.addAll(it) }
        mViewModel.refreshDoneLiveData.observe(viewLifecycleOwner) { mBinding.refreshLayout.finishRefresh() }
        mViewModel.loadMoreDoneLiveData.observe(viewLifecycleOwner) { mBinding.refreshLayout.finishLoadMore() }
        mViewModel.noMoreDataLiveData.observe(viewLifecycleOwner) { mBinding.refreshLayout.setNoMoreData(it) }
    }

}
