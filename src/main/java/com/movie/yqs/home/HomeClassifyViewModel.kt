/*
 * Loads one classify section of the home page for the id held in classifyId. It sends the request
 * through ImageLoader.launchRequest in the view model's scope, and its refresh listener reruns
 * that same load.
 */
package com.movie.yqs.home

import androidx.lifecycle.viewModelScope
import com.movie.yqs.base.BaseViewModel
import com.movie.yqs.base.SafeMutableLiveData
import com.movie.yqs.net.ApiServices
import com.movie.yqs.net.NetConfig
import com.movie.yqs.net.entity.ClassifyListBean
import com.movie.yqs.util.ImageLoader
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

class HomeClassifyViewModel : BaseViewModel() {

    val classifyData = SafeMutableLiveData<ClassifyListBean>()
    val errorData = SafeMutableLiveData<Any>()
    val emptyData = SafeMutableLiveData<Any>()

    /**
     * Must be set before getClassifyView is called, because the request reads it each time; it
     * stays 0 until a caller assigns it.
     */
    var classifyId = 0

    fun getClassifyView() {
        ImageLoader.launchRequest(
            viewModelScope,
            { NetConfig.commonParams().apply {
                // Adds classify_id on top of the shared common parameters before the service call.
                put("classify_id", classifyId)
            }.let { ApiServices.getHomePageService().getClassifyView(it) } },
            ClassifyViewCallback(this, 0),
            ClassifyViewCallback(this, 1)
        )
    }

    /**
     * A pull to refresh repeats the full request with the current classifyId.
     */
    val mOnRefreshListener = object : OnRefreshListener {
        override fun onRefresh(refreshLayout: RefreshLayout) {
            getClassifyView()
        }
    }
}
