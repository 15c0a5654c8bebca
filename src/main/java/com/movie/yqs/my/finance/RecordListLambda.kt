/*
 * Merges an OrderListBean result into RechargeRecordViewModel's orderList and totalPage.
 */
package com.movie.yqs.my.finance

import com.movie.yqs.net.entity.OrderListBean

/**
 * 充值记录请求的结果：0 为第一页（刷新），1 为加载更多，追加到已有的记录后面。
 */
class RecordListLambda(private val viewModel: RechargeRecordViewModel, private val type: Int) : (Any?) -> Unit {
    override fun invoke(argument: Any?) {
        val data = argument as OrderListBean?
        val list = if (type == 0) ArrayList() else ArrayList(viewModel.orderList.value.orEmpty())
        data?.list?.let { list.addAll(it) }
        // A null result sets totalPage to 0 and adds nothing; with type 1, 10 loaded plus 10 new
        // gives 20 records.
        viewModel.totalPage = data?.total_page ?: 0
        viewModel.orderList.setValue(list)
    }
}
