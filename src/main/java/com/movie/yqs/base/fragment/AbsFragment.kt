/*
 * hideStateProgress and showStateSuccess do the same thing; the holder is a plain var, so a
 * subclass can replace it at any time.
 */
package com.movie.yqs.base.fragment

import androidx.fragment.app.Fragment
import com.movie.yqs.view.gloading.Gloading

/**
 * Fragment 基类：页面状态视图。loadingHolder 由包住内容的子类设置，未设置时状态调用不做事。
 */
abstract class AbsFragment : Fragment() {

    var loadingHolder: Gloading.Holder? = null

    fun showStateLoading() {
        loadingHolder?.showLoading()
    }

    fun showStateSuccess() {
        loadingHolder?.showLoadSuccess()
    }

    fun hideStateProgress() = showStateSuccess()

    /** 失败视图点击重试 */
    open fun onGloadingRetry() {
    }
}
