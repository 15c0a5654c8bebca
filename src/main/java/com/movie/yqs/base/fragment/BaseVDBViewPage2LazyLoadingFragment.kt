/*
 * onCreateView takes the view built by the parent lazy fragment, has TypedHolder wrap it, and
 * returns the holder's wrapper instead of the bare content, so the wrapper is what the page
 * attaches.
 */
package com.movie.yqs.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.support.TypedHolder
import com.movie.yqs.base.BaseViewModel

/**
 * 懒加载页面，内容外包一层 FrameLayout 显示状态视图（加载中 / 空数据 / 失败重试）。
 */
abstract class BaseVDBViewPage2LazyLoadingFragment<VM : BaseViewModel, VDB : ViewDataBinding> :
    BaseVDBViewPage2LazyFragment<VM, VDB>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val content = super.onCreateView(inflater, container, savedInstanceState)
        // content!! throws if the parent returned no view; a retry from the holder calls
        // onGloadingRetry, and the holder is kept in loadingHolder.
        loadingHolder = TypedHolder.getInstance().wrapWithHolder(content!!).withRetry { onGloadingRetry() }
        return loadingHolder!!.wrapper
    }
}
