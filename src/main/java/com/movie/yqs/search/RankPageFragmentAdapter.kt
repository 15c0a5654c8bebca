/*
 * Turns each ClassifyBean in dataList into a RankPageFragment for its classifyid; the page count
 * is dataList.size, so after dataList is replaced the adapter must be notified to match.
 */
package com.movie.yqs.search

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.movie.yqs.net.entity.ClassifyBean

/**
 * 每个热门频道一页排行。
 */
class RankPageFragmentAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    var dataList: ArrayList<ClassifyBean> = arrayListOf()

    override fun getItemCount(): Int = dataList.size

    override fun createFragment(position: Int): Fragment = RankPageFragment.newInstance(dataList[position].classifyid)
}
