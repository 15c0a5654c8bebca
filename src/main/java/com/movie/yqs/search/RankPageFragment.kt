/*
 * Shows the rank list of one classify whose id arrives in the fragment arguments. The load
 * requests getRankList with that id through callRequest in lifecycleScope, and two
 * RankPageCallback instances take the result and the failure. Tapping a row opens
 * VideoPlayActivity for its videoid.
 */
package com.movie.yqs.search

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import binding.DataBindingConfig
import com.movie.yqs.R
import com.movie.yqs.base.BaseViewModel
import com.movie.yqs.base.fragment.BaseVDBViewPage2LazyLoadingFragment
import com.movie.yqs.databinding.FragmentRankPageBinding
import com.movie.yqs.net.ApiServices
import com.movie.yqs.net.NetConfig
import com.movie.yqs.util.callRequest
import com.movie.yqs.video.detail.VideoPlayActivity

/**
 * 搜索页一个热门频道的排行，成为当前页时加载。
 */
class RankPageFragment : BaseVDBViewPage2LazyLoadingFragment<BaseViewModel, FragmentRankPageBinding>() {

    companion object {
        private const val CLASSIFY_ID = "classify_id"

        /**
         * The id goes into arguments, which Android restores when it recreates the fragment, so
         * pages must be made through newInstance.
         */
        fun newInstance(classifyId: Int) = RankPageFragment().apply {
            arguments = Bundle().apply { putInt(CLASSIFY_ID, classifyId) }
        }
    }

    val rankPageAdapter = RankPageAdapter()

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_rank_page)
    }

    override fun initViews(view: View) {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.adapter = rankPageAdapter
        // getItem is null-safe, so a tap on a position without an item does nothing.
        rankPageAdapter.setOnItemClickListener { adapter, _, position ->
            adapter.getItem(position)?.let { VideoPlayActivity.startActivity(requireActivity(), it.videoid) }
        }
    }

    override fun startObserve() {
    }

    override fun onLazyInitData() {
        showStateLoading()
        lifecycleScope.callRequest({
            val map = NetConfig.commonParams()
            // requireArguments throws if the fragment was made without newInstance.
            map["classify_id"] = requireArguments().getInt(CLASSIFY_ID)
            ApiServices.getHomePageService().getRankList(map)
        }, RankPageCallback(this, 0), RankPageCallback(this, 1))
    }
}
