/*
 * Holds page state as LiveData that any thread may set; the show methods write the Gloading status
 * through set.
 */
package com.movie.yqs.base

import androidx.lifecycle.ViewModel
import com.movie.yqs.view.gloading.Gloading

/**
 * 页面 ViewModel 的基类。loadStatus 是页面状态（Gloading 的状态值），
 * BaseVDBActivity / BaseVDBFragment 观察它并显示对应的状态视图。
 */
open class BaseViewModel : ViewModel() {

    val loadStatus = SafeMutableLiveData<Int>()

    /** 加载失败（如播放地址请求失败） */
    val loadFailed = SafeMutableLiveData<Boolean>()

    fun showLoading() = loadStatus.set(Gloading.STATUS_LOADING)

    fun showContent() = loadStatus.set(Gloading.STATUS_LOAD_SUCCESS)

    fun showEmpty() = loadStatus.set(Gloading.STATUS_EMPTY_DATA)

    fun showError() = loadStatus.set(Gloading.STATUS_LOAD_FAILED)

    companion object {
        // JvmStatic, so Java callers can use BaseViewModel.showEmpty(vm) without the companion.
        @JvmStatic
        fun showEmpty(viewModel: BaseViewModel) = viewModel.showEmpty()
    }
}
