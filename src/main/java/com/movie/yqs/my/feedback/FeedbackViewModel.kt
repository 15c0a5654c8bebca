/*
 * Sends feedback text through NetConfig.submitFeedback and reports the outcome in two live data
 * fields that FeedbackActivity observes.
 */
package com.movie.yqs.my.feedback

import androidx.lifecycle.viewModelScope
import com.movie.yqs.base.BaseViewModel
import com.movie.yqs.base.SafeMutableLiveData
import com.movie.yqs.my.UserManager
import com.movie.yqs.net.NetConfig
import com.movie.yqs.util.launchRequest

/**
 * 意见反馈：内容提交到服务器（与播放页的反馈同一接口，不关联视频），成功后 submitted 为 true。
 */
class FeedbackViewModel : BaseViewModel() {

    val submitted = SafeMutableLiveData<Boolean>()
    val toastMessage = SafeMutableLiveData<String>()

    fun submit(content: String) {
        // On failure only toastMessage is set, so submitted stays unchanged and the activity keeps
        // the typed text.
        launchRequest(viewModelScope, {
            // Passes the type "feedback", the current user id and 0 along with the content.
            NetConfig.submitFeedback(content, "feedback", UserManager.getUserId(), 0)
        }, {
            toastMessage.value = "提交成功"
            submitted.value = true
        }, { toastMessage.value = it })
    }
}
