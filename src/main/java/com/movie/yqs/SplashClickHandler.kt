/*
 * Handles the splash screen's LiveData updates and view clicks, with the kind given at
 * construction picking the branch. Kind 0 opens MainActivity and closes the splash. Kind 1 loads
 * the posted URL into the image view. Kind 2 hides the progress and, on true, shows the failure
 * text and a retry dialog. Any other kind takes a clicked View and checks its id, in order,
 * against the root, skip, service and image views.
 */
package com.movie.yqs

import android.view.View
import com.movie.yqs.main.MainActivity
import com.movie.yqs.my.CustomerServiceActivity
import com.movie.yqs.util.DensityUtil
import com.movie.yqs.util.ImageLoader
import com.movie.yqs.util.PayUtils

class SplashClickHandler(private val activity: SplashActivity, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                MainActivity.actionStart(activity)
                activity.finish()
            }
            1 -> {
                val imageUrl = it as String
                val bg = activity.mBinding.ivImage
                ImageLoader.loadImage(bg, imageUrl)
            }
            2 -> {
                val show = it as Boolean
                // The progress is hidden even when show is false, which ends the loading state
                // without a dialog.
                activity.hideStateProgress()
                if (show) {
                    val tv = activity.mBinding.tvStatus
                    tv.text = "线路检测失败，请稍后10分钟重试"
                    // Cancel runs SplashTaskRunner kind 0, which allows a retry by tapping the
                    // root and may show the service button. Confirm runs kind 1, which retries
                    // right away.
                    DensityUtil.showConfirmDialog(activity, "初始化失败，请稍后10分钟重试", "取消", "重试", false, SplashTaskRunner(activity, 0), SplashTaskRunner(activity, 1))
                }
            }
            else -> {
                val v = it as View
                val id = v.id
                val root = activity.mBinding.root
                if (id == root.id) {
                    // The root's tap starts a check only after the dialog was cancelled.
                    if (activity.retryEnabled) {
                        activity.startLineCheck()
                    }
                } else {
                    val tvSkip = activity.mBinding.tvSkip
                    if (id == tvSkip.id) {
                        val vm = activity.mViewModel
                        // skipped stops a second tap from posting skip again and opening
                        // MainActivity twice.
                        if (vm.skipped) return
                        vm.skipped = true
                        vm.skipLiveData.postValue(true)
                    } else {
                        val tvService = activity.mBinding.tvService
                        if (id == tvService.id) {
                            CustomerServiceActivity.jumpTo(activity)
                        } else {
                            val bg = activity.mBinding.ivImage
                            if (id == bg.id) {
                                val adUrl = activity.mViewModel.adUrl
                                // The ad opens only for a non-empty URL starting with "http",
                                // which also matches "https". Other URLs are ignored.
                                if (adUrl.isEmpty()) return
                                if (!adUrl.startsWith("http")) return
                                PayUtils.openUrl(activity, adUrl)
                            }
                        }
                    }
                }
            }
        }
    }

}
