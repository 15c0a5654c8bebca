/*
 * Loads exchange records one page per call and publishes the running list in recordList, showing
 * failures as a toast.
 */
package com.movie.yqs.my.welfare

import androidx.lifecycle.viewModelScope
import com.hjq.toast.Toaster
import com.movie.yqs.base.BaseViewModel
import com.movie.yqs.base.SafeMutableLiveData
import com.movie.yqs.net.ApiServices
import com.movie.yqs.net.NetConfig
import com.movie.yqs.net.entity.RecordBean
import com.movie.yqs.util.ImageLoader

/**
 * 兑换记录，按页加载。
 */
class RecordViewModel : BaseViewModel() {

    var pageNo = 1
    val recordList = SafeMutableLiveData<List<RecordBean>>()

    fun loadRecords(page: Int) {
        pageNo = page
        ImageLoader.launchRequest(viewModelScope, {
            ApiServices.getUserService().getExchangeRecords(NetConfig.commonParams().apply { put("page", page) })
        }, {
            // Page 1 starts from an empty list and any later page appends: with 20 rows and page 2
            // bringing 10, recordList holds 30. A null body adds nothing.
            val old = if (page == 1) emptyList() else recordList.value.orEmpty()
            recordList.setValue(old + it?.list.orEmpty())
        }, { Toaster.show(it) })
    }
}
