/*
 * Adds classify loading to HomeReleaseViewModel: the header config's classifylist is posted as a
 * new ArrayList, an empty one when the response or list is null, and a failure calls showError().
 */
package com.movie.yqs.preview

import androidx.lifecycle.viewModelScope
import com.movie.yqs.base.SafeMutableLiveData
import com.movie.yqs.net.ApiServices
import com.movie.yqs.net.NetConfig
import com.movie.yqs.net.entity.ClassifyBean
import com.movie.yqs.util.callRequest

/**
 * 分类上映：顶部分类（首页头部配置的 classifylist），选中分类后按 classifyId 加载上映表。
 */
class OtherReleaseViewModel : HomeReleaseViewModel() {

    val classifyLiveData = SafeMutableLiveData<ArrayList<ClassifyBean>>()

    fun loadClassify() {
        viewModelScope.callRequest({
            ApiServices.getHomePageService().getHeaderConfig(NetConfig.commonParams())
        }, {
            classifyLiveData.value = ArrayList(it?.classifylist ?: emptyList())
        }, {
            showError()
        })
    }
}
