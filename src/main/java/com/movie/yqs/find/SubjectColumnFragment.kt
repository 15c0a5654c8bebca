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

    /**
     * Created lazily so the list and the handler registered below share one instance.
     */
    private val adapter by lazy { ColumnAdapter() }

    override fun initViews(view: View) {
        super.initViews(view)
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SubjectColumnFragment.adapter
            // The handler passes the row's name and id to the video list screen. Each falls back
            // to an empty string when null.
            this@SubjectColumnFragment.adapter.addOnDebouncedChildClick(R.id.cl_column_head) { vbAdapter, view, pos: Int ->
                VideoListActivity.toJump(
                    context,
                    vbAdapter.data[pos].name ?: "",
                    vbAdapter.data[pos].id ?: ""
                )
            }
        }
    }

    /**
     * Runs on first display of this page. The loading state is shown before the subject list is
     * requested.
     */
    override fun onLazyInitData() {
        showStateLoading()
        mViewModel.loadSubjectList()
    }

    override fun startObserve() {

    }

}
