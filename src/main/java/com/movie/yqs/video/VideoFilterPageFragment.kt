package com.movie.yqs.video

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import binding.DataBindingConfig
import com.movie.yqs.R
import com.movie.yqs.base.fragment.BaseVDBViewPage2LazyFragment
import com.movie.yqs.databinding.FragmentVideoFilterBinding
import com.movie.yqs.home.adapter.ItemGridVideoAdapter
import com.movie.yqs.net.entity.FilterTagBean
import com.movie.yqs.video.detail.VideoPlayActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * 底部“筛选”页：上方每组筛选标签一行，点选后按所选标签重新取视频；下方三列视频，可刷新和加载更多。
 */
@AndroidEntryPoint
class VideoFilterPageFragment : BaseVDBViewPage2LazyFragment<VideoFilterViewModel, FragmentVideoFilterBinding>() {

    val videoAdapter = ItemGridVideoAdapter()

    override fun getDataBindingConfig() = DataBindingConfig(R.layout.fragment_video_filter, 2, mViewModel)

    override fun initViews(view: View) {
        mBinding.rvVideo.layoutManager = GridLayoutManager(requireContext(), 3)
        mBinding.rvVideo.adapter = videoAdapter
        videoAdapter.setOnItemClickListener { adapter, _, position ->
            adapter.getItem(position)?.let { VideoPlayActivity.startActivity(requireContext(), it.videoid) }
        }
    }

    override fun startObserve() {
        mViewModel.filterTags.observe(viewLifecycleOwner) { showFilters(it) }
        mViewModel.videoList.observe(viewLifecycleOwner) {
            videoAdapter.submitList(it)
            mBinding.refreshLayout.finishRefresh()
        }
        mViewModel.loadMoreList.observe(viewLifecycleOwner) {
            videoAdapter.addAll(it)
            mBinding.refreshLayout.finishLoadMore()
        }
        mViewModel.noMoreData.observe(viewLifecycleOwner) { mBinding.refreshLayout.setNoMoreData(it) }
    }

    override fun onLazyInitData() {
        mViewModel.getFilterTags()
    }

    /** 每组一行标签，选中的高亮 */
    private fun showFilters(groups: List<FilterTagBean>) {
        mBinding.llFilter.removeAllViews()
        groups.forEach { group ->
            val row = LinearLayout(requireContext())
            group.filter_tag.forEach { tag ->
                row.addView(TextView(requireContext()).apply {
                    text = tag.name
                    gravity = Gravity.CENTER
                    setPadding(24, 12, 24, 12)
                    isSelected = mViewModel.selected[group.filter_param] == tag.id
                    setTextColor(if (isSelected) 0xFFFF5C00.toInt() else 0xFF333333.toInt())
                    setOnClickListener {
                        mViewModel.selectTag(group.filter_param, tag.id)
                        showFilters(groups)
                    }
                })
            }
            mBinding.llFilter.addView(row)
        }
    }

    companion object {
        fun newInstance() = VideoFilterPageFragment()
    }
}
