package com.movie.yqs.my

import androidx.databinding.ViewDataBinding
import com.movie.yqs.base.BaseViewModel
import com.movie.yqs.base.fragment.BaseVDBFragment

/**
 * Hilt 入口页面的基类；ViewModel 经由 Hilt 组件创建由 BaseVDBFragment 完成。
 */
abstract class Hilt_MyPageFragment<VM : BaseViewModel, VDB : ViewDataBinding> : BaseVDBFragment<VM, VDB>()
