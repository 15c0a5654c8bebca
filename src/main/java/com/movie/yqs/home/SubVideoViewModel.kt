/*
 * Requests one subject through ImageLoader.launchRequest with the common params plus subject_id,
 * then sets the page state from the result; the caller must set subjectId first.
 */
package com.movie.yqs.home

import androidx.lifecycle.viewModelScope
import com.movie.yqs.base.BaseViewModel
import com.movie.yqs.base.SafeMutableLiveData
import com.movie.yqs.net.ApiServices
import com.movie.yqs.net.NetConfig
import com.movie.yqs.net.entity.SubjectList
import com.movie.yqs.util.ImageLoader

/**
 * 专题视频页：按 subjectId 请求专题及其视频列表。
 */
class SubVideoViewModel : BaseViewModel() {

    val subjectData = SafeMutableLiveData<SubjectList>()

    var subjectId = 0

    fun getSubjectVideos() {
        ImageLoader.launchRequest(
            viewModelScope,
            { ApiServices.getHomePageService().getSubjectVideos(NetConfig.commonParams().apply { put("subject_id", subjectId) }) },
            {
                // A null subject, or one without videos, counts as empty and leaves subjectData
                // unchanged; any failure shows the error state.
                if (it == null || it.video_list.isEmpty()) {
                    showEmpty()
                } else {
                    subjectData.set(it)
                    showContent()
                }
            },
            { showError() }
        )
    }
}
