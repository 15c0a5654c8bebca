/*
 * Builds the page-state holder lazily over the content view, using the adapter that App stores in
 * TypedHolder.
 */
package com.movie.yqs.base.activity

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.support.TypedHolder
import com.movie.yqs.view.gloading.Gloading
import loading.LoadingAdapter

/**
 * Activity 基类：页面状态视图（加载中 / 空数据 / 失败重试）盖在内容（android.R.id.content）上；子类可覆盖 loadingHolder 包住别的视图。
 */
abstract class AbsActivity : AppCompatActivity() {

    open val loadingHolder: Gloading.Holder by lazy {
        // The cast needs TypedHolder's value to be a LoadingAdapter, as App.onCreate sets it; a
        // retry tap calls onGloadingRetry.
        Gloading.Holder(TypedHolder.getInstance().value as LoadingAdapter, this, findViewById<ViewGroup>(android.R.id.content)!!)
            .withRetry { onGloadingRetry() }
    }

    fun showStateLoading() = loadingHolder.showLoading()

    fun hideStateProgress() = loadingHolder.showLoadSuccess()

    /** 失败视图点击重试 */
    open fun onGloadingRetry() {
    }
}
