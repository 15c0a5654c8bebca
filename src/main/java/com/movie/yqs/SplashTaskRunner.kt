/*
 * Runs actions with no arguments on a target whose type depends on the kind. Kinds 0 and 1 are the
 * failure dialog's cancel and retry on SplashActivity. Any other kind posts skip on a
 * SplashViewModel.
 */
package com.movie.yqs

import android.view.View
import com.movie.yqs.my.AppConfig
import com.movie.yqs.my.UserManager

class SplashTaskRunner(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val activity = target as SplashActivity
                activity.retryEnabled = true
                // The service button is shown only when a customer-service URL was stored before,
                // and that URL is copied into AppConfig.
                val customerServiceUrl = UserManager.storage.decodeString("customer_service_url") ?: ""
                if (customerServiceUrl.isNotEmpty()) {
                    AppConfig.customerServiceUrl = customerServiceUrl
                    activity.mBinding.tvService.visibility = View.VISIBLE
                }
            }
            1 -> {
                val activity = target as SplashActivity
                activity.retryEnabled = false
                activity.startLineCheck()
            }
            else -> {
                val viewModel = target as SplashViewModel
                // Posts skip only if the skip tap hasn't already done so. This path never sets
                // skipped itself.
                if (!viewModel.skipped) {
                    viewModel.skipLiveData.postValue(true)
                }
            }
        }
    }
}
