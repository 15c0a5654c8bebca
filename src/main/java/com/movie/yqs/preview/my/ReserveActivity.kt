/*
 * Shows the user's reservations on two ViewPager2 pages, ReserveAlreadyFragment at 0 and
 * ReserveSoonFragment otherwise, with the two tab views' selected state following the page. The
 * back button and both tabs share one ReserveResultHandler.
 */
package com.movie.yqs.preview.my

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import binding.DataBindingConfig
import com.movie.yqs.R
import com.movie.yqs.base.BaseViewModel
import com.movie.yqs.base.activity.BaseVDBActivity
import com.movie.yqs.databinding.ActivityReserveBinding
import com.movie.yqs.util.DensityUtil

/**
 * 我的预约：已上映 / 即将上映两页。
 */
class ReserveActivity : BaseVDBActivity<BaseViewModel, ActivityReserveBinding>() {

    companion object {
        /**
         * Starts the activity from the given context with no extras.
         */
        fun toJump(context: Context) {
            context.startActivity(Intent(context, ReserveActivity::class.java))
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_reserve)
    }

    override fun init() {
        // FragmentStateAdapter(this) ties the pages to this activity's fragment manager and
        // lifecycle.
        mBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 2

            override fun createFragment(position: Int): Fragment =
                if (position == 0) ReserveAlreadyFragment() else ReserveSoonFragment()
        }
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Called on every page change, by swipe or otherwise, so one tab is marked at a
                // time.
                mBinding.firstTab.isSelected = position == 0
                mBinding.secondTab.isSelected = position == 1
            }
        })
        DensityUtil.setOnClickListeners(arrayOf(mBinding.back, mBinding.firstTab, mBinding.secondTab), ReserveResultHandler(this, 4))
    }

    override fun startObserve() {
    }
}
