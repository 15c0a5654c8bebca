package com.movie.yqs.home

import androidx.databinding.ViewDataBinding
import com.movie.yqs.base.BaseViewModel
import com.movie.yqs.base.fragment.BaseVDBViewPage2LazyLoadingFragment

/**
 * Hilt 入口页面的基类；ViewModel 经由 Hilt 组件创建由 BaseVDBFragment 完成。
 */
abstract class Hilt_HomePageFragment<VM : BaseViewModel, VDB : ViewDataBinding> : BaseVDBViewPage2LazyLoadingFragment<VM, VDB>()
