/*
 * Holds the paging state for the recharge record list, plus refresh and load-more listeners for
 * the layout. Both listeners request the same order-list endpoint with the current pageNo. Their
 * results go to RecordListLambda, with index 0 for refresh and 1 for load-more, and it writes
 * orderList.
 */
package com.movie.yqs.my.finance

import androidx.lifecycle.viewModelScope
import com.movie.yqs.base.BaseViewModel
import com.movie.yqs.base.SafeMutableLiveData
import com.movie.yqs.net.ApiServices
import com.movie.yqs.net.NetConfig
import com.movie.yqs.net.entity.OrderBean
import com.movie.yqs.util.ImageLoader
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

class RechargeRecordViewModel : BaseViewModel() {

    val avatar = SafeMutableLiveData<String>()
    val nickname = SafeMutableLiveData<String>()
    val point = SafeMutableLiveData<String>()
    val balance = SafeMutableLiveData<String>()
    val vipText = SafeMutableLiveData<String>()
    /**
     * Starts at 0 and is set to 1 by the activity or by refresh before any request. Load-more then
     * raises it by one for each page.
     */
    var pageNo: Int = 0

    var totalPage: Int = 0

    /** 已加载的充值记录（RecordListLambda 写入） */
    val orderList = SafeMutableLiveData<List<OrderBean>>()

    /**
     * Pulling to refresh always goes back to page 1, whatever page load-more has reached.
     */
    val mOnRefreshListener: OnRefreshListener = object: OnRefreshListener {

        override fun onRefresh(refreshLayout: RefreshLayout) {
            pageNo = 1
            ImageLoader.launchRequest(
                viewModelScope,
                {
                    val param = NetConfig.commonParams().apply {
                        put("page", pageNo)
                    }
                    ApiServices.getUserService().getOrderList(param)
                },
                RecordListLambda(this@RechargeRecordViewModel, 0)
            )
        }

    }

    val mOnLoadMoreListener: OnLoadMoreListener = object: OnLoadMoreListener {

        override fun onLoadMore(refreshLayout: RefreshLayout) {
            // pageNo is advanced before the request and stepped back if it fails, so each call
            // asks for the next page number not yet loaded. The request uses index 1, where
            // refresh uses 0.
            pageNo++
            ImageLoader.launchRequest(
                viewModelScope,
                {
                    val param = NetConfig.commonParams().apply {
                        put("page", pageNo)
                    }
                    ApiServices.getUserService().getOrderList(param)
                },
                RecordListLambda(this@RechargeRecordViewModel, 1)
            ) { pageNo-- } // 失败时退回页码
        }
                
    }

}
