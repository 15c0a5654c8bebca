/*
 * Hosts two pages in a ViewPager2 and keeps the two tab views' selected state in step with the
 * current page; the reserve icon and both tabs share one click listener.
 */
package com.movie.yqs.preview

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import binding.DataBindingConfig
import com.movie.yqs.R
import com.movie.yqs.base.BaseViewModel
import com.movie.yqs.base.fragment.BaseVDBFragment
import com.movie.yqs.databinding.FragmentVideoPreviewBinding
import com.movie.yqs.find.ViewClickListener
import com.movie.yqs.main.MainPageViewModel
import com.movie.yqs.util.DensityUtil

/**
 * 底部导航的"预告"：第一页上映表（HomeReleaseFragment），第二页分类上映（OtherReleaseFragment），
 * 右上角进入我的预约。点击由 ViewClickListener 7 处理。
 */
class VideoPreviewFragment : BaseVDBFragment<BaseViewModel, FragmentVideoPreviewBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): VideoPreviewFragment {
            return VideoPreviewFragment()
        }
    }

    /**
     * Without by, this holds the Lazy itself, so the view model is reached through
     * mainViewModel.value.
     */
    val mainViewModel = activityViewModels<MainPageViewModel>()

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_video_preview)
    }

    override fun init() {
        // FragmentStateAdapter(this) puts the pages under this fragment's child fragment manager
        // and lifecycle.
        mBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 2

            // Position 0 is HomeReleaseFragment.getFragment(); any other position creates a new
            // OtherReleaseFragment.
            override fun createFragment(position: Int): Fragment =
                if (position == 0) HomeReleaseFragment.getFragment() else OtherReleaseFragment()
        }
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Called on every page change, by swipe or otherwise, so exactly one tab is marked
                // for any position.
                mBinding.tabFirst.isSelected = position == 0
                mBinding.tabSecond.isSelected = position != 0
            }
        })
        DensityUtil.setOnClickListeners(arrayOf(mBinding.ivReserve, mBinding.tabFirst, mBinding.tabSecond), ViewClickListener(this, 7))
    }

    override fun startObserve() {
    }
}
