/*
 * Supplies a ViewPager2 with two pages: the subject column page at position 0 and the star column
 * page at every other position.
 */
package com.movie.yqs.find.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.movie.yqs.find.StarColumnFragment
import com.movie.yqs.find.SubjectColumnFragment

class FindPageFragmentAdapter(
    activity: FragmentActivity
) : FragmentStateAdapter(activity) {
    override fun createFragment(position: Int): Fragment {
        // Any position other than 0, including out-of-range ones, yields the star page.
        return if (position == 0) {
            SubjectColumnFragment.getFragment()
        } else {
            StarColumnFragment.getFragment()
        }
    }

    override fun getItemCount(): Int {
        return 2
    }
}
