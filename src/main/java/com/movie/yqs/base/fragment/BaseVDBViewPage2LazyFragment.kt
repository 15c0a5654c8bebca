/*
 * ViewPager2 moves only the shown page to resumed, so the first onResume marks the page as
 * visible.
 */
package com.movie.yqs.base.fragment

import android.view.View
import androidx.databinding.ViewDataBinding
import com.movie.yqs.base.BaseViewModel

/**
 * ViewPager2 的页面：视图建好后 initViews，第一次 onResume（成为当前页）时才 onLazyInitData。
 */
abstract class BaseVDBViewPage2LazyFragment<VM : BaseViewModel, VDB : ViewDataBinding> : BaseVDBFragment<VM, VDB>() {

    /**
     * Not reset when the view is recreated, so onLazyInitData runs once per instance while
     * initViews runs for every new view.
     */
    private var lazyLoaded = false

    override fun init() {
        initViews(requireView())
    }

    open fun initViews(view: View) {
    }

    abstract fun onLazyInitData()

    override fun onResume() {
        super.onResume()
        if (!lazyLoaded) {
            lazyLoaded = true
            onLazyInitData()
        }
    }
}
