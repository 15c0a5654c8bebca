package com.movie.yqs.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import com.movie.yqs.base.BaseViewModel
import com.movie.yqs.view.gloading.Gloading
import com.movie.yqs.view.gloading.StateViewAdapter

/**
 * 懒加载页面，内容外包一层 FrameLayout 显示状态视图（加载中 / 空数据 / 失败重试）。
 */
abstract class BaseVDBViewPage2LazyLoadingFragment<VM : BaseViewModel, VDB : ViewDataBinding> :
    BaseVDBViewPage2LazyFragment<VM, VDB>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val content = super.onCreateView(inflater, container, savedInstanceState)
        val wrapper = FrameLayout(inflater.context)
        wrapper.addView(content, FrameLayout.LayoutParams(-1, -1))
        loadingHolder = Gloading.Holder(StateViewAdapter(), inflater.context, wrapper).withRetry { onGoadingRetry() }
        return wrapper
    }
}
