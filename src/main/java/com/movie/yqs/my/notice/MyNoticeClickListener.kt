/*
 * Handles the notice list's cancel and mark-all-read buttons by matching the clicked view's id
 * against the activity's binding.
 */
package com.movie.yqs.my.notice

import android.view.View
import androidx.lifecycle.viewModelScope
import com.movie.yqs.ResultMessageHandler
import com.movie.yqs.net.ApiServices
import com.movie.yqs.net.NetConfig
import com.movie.yqs.util.request

class MyNoticeClickListener(
    val activity: MyNoticeActivity,
    val adapter: MyNoticeAdapter
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (view.id) {
            activity.mBinding.tvCancel.id -> {
                activity.finish()
            }
            activity.mBinding.tvAllRead.id -> {
                // An empty list sends no request, and the call runs in the view model's scope
                // rather than the activity's.
                if (adapter.itemCount > 0) {
                    activity.mViewModel.viewModelScope.request({
                        ApiServices.getUserService().readAllNotice(NetConfig.commonParams())
                    }, ResultMessageHandler(13))
                }
            }
        }
    }

}
