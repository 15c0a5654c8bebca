/*
 * Hosts a two-page ViewPager2 with two tabs and keeps the tabs' selected state in step with the
 * current page, whichever way the page changes. Position 0 pairs with tabHot and position 1 with
 * tabStar. A swipe goes through the page-change callback. A tab tap sets the page and the tab
 * flags directly.
 */
package com.movie.yqs.find

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import binding.DataBindingConfig
import com.movie.yqs.R
import com.movie.yqs.base.BaseViewModel
import com.movie.yqs.base.fragment.BaseVDBFragment
import com.movie.yqs.databinding.FragmentFindBinding
import com.movie.yqs.find.adapter.FindPageFragmentAdapter
import com.movie.yqs.util.DensityUtil

class FindFragment : BaseVDBFragment<BaseViewModel, FragmentFindBinding>() {

    companion object {
        fun newInstance() = FindFragment()
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_find, 2, mViewModel)
    }

    override fun init() {
        mBinding.viewPager.adapter = FindPageFragmentAdapter(requireActivity())
        // Sets exactly one tab as selected for every page change. A swipe reaches only this path,
        // so the tabs would otherwise stop matching the page.
        mBinding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position == 0) {
                    mBinding.tabHot.isSelected = true
                    mBinding.tabStar.isSelected = false
                } else {
                    mBinding.tabHot.isSelected = false
                    mBinding.tabStar.isSelected = true
                }
            }
        })

        // Only tabStar and tabHot are registered, so any view that is not tabHot means tabStar and
        // page 1. Setting currentItem to a different page also fires onPageSelected above, which
        // applies the same flags again.
        DensityUtil.setOnClickListeners(arrayOf<View>(mBinding.tabStar, mBinding.tabHot)) { view ->
            if (view == mBinding.tabHot) {
                mBinding.viewPager.currentItem = 0
                mBinding.tabHot.isSelected = true
                mBinding.tabStar.isSelected = false
            } else {
                mBinding.viewPager.currentItem = 1
                mBinding.tabHot.isSelected = false
                mBinding.tabStar.isSelected = true
            }
        }
    }

    override fun startObserve() {

    }

}
