/*
 * Merges one page of invite records into recordData, then sets refreshState to true and emptyState
 * from the merged size.
 */
package com.movie.yqs.my.share

import com.movie.yqs.net.entity.InviteRecordBean

/**
 * 邀请记录请求的结果：1 为第一页（刷新），替换已有记录；0 为加载更多，追加在后面。
 */
class RecordListCallback(private val viewModel: InvertRecordViewModel, private val type: Int) : (InviteRecordBean?) -> Unit {
    override fun invoke(data: InviteRecordBean?) {
        val list = ArrayList<Any?>()
        // Only type 0 keeps existing rows: 10 shown plus 10 fetched gives 20, while any other type
        // gives 10.
        if (type == 0) (viewModel.recordData.value as? List<*>)?.let { list.addAll(it) }
        data?.list?.let { list.addAll(it) }
        viewModel.recordData.value = list
        viewModel.refreshState.value = true
        viewModel.emptyState.value = list.isEmpty()
    }
}
