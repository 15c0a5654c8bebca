/*
 * Ties the home page views to a HomeClassifyViewModel. Setting the view model hands
 * pull-to-refresh to it, and each bind compares the observed load status with the loading state to
 * decide when to end the refresh gesture.
 */
package com.movie.yqs.databinding

import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.movie.yqs.R
import com.movie.yqs.home.HomeClassifyViewModel
import com.movie.yqs.home.HomeSubjectEntity
import com.movie.yqs.home.adapter.ClassifyBannerAdapter
import com.movie.yqs.view.gloading.Gloading
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.youth.banner.Banner

/**
 * fragment_home_page：下拉刷新、滚动容器、焦点广告轮播和专题列表。
 * 变量 2（vm）：下拉刷新交给 vm.mOnRefreshListener，请求结束（页面状态不再是加载中）时收起刷新。
 */
class FragmentHomePageBinding(root: View) : BaseBinding(root, 1) {
    val refreshLayout: SmartRefreshLayout = root.findViewById(R.id.refresh_layout)
    val scrollView: NestedScrollView = root.findViewById(R.id.scroll_view)
    val banner: Banner<HomeSubjectEntity, ClassifyBannerAdapter> = root.findViewById(R.id.banner)
    val rvSubject: RecyclerView = root.findViewById(R.id.rv_subject)

    private var vm: HomeClassifyViewModel? = null

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Only variable 2 is handled; any other id returns false and leaves the view model and
        // listener untouched.
        if (variableId != 2) return false
        // A null value clears the view model, and the safe call below then removes the refresh
        // listener; a value of another type throws.
        vm = value as HomeClassifyViewModel?
        refreshLayout.setOnRefreshListener(vm?.mOnRefreshListener)
        requestRebind()
        return true
    }

    override fun bind() {
        if (observe(0, vm?.loadStatus) != Gloading.STATUS_LOADING) refreshLayout.finishRefresh()
    }
}
