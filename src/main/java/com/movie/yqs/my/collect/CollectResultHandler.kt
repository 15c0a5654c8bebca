/*
 * Callback that takes one request result and writes it straight into CollectViewModel's live data,
 * choosing its branch by the mode given at construction.
 */
package com.movie.yqs.my.collect

import com.movie.yqs.net.entity.CollectVideoBean

/**
 * 收藏列表请求的结果：1 刷新（替换列表），0 加载更多（追加到列表），2 取消收藏（退出编辑并重新加载）。
 * videoItems 始终是已加载的整张列表。
 */
class CollectResultHandler(private val viewModel: CollectViewModel, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            1 -> {
                // A null result still replaces the list with an empty one with total 0, and the
                // refresh is still marked done.
                viewModel.videoItems.value = value as CollectVideoBean? ?: CollectVideoBean(0, ArrayList())
                viewModel.refreshState.value = true
            }
            0 -> {
                // A null page is ignored, and loadingState is not set.
                val page = value as CollectVideoBean? ?: return
                val loaded = viewModel.videoItems.value?.list ?: ArrayList()
                // A new list and bean are built so observers get a new value, e.g. 18 loaded plus
                // 9 fetched gives 27 items; total_page comes from the latest page.
                viewModel.videoItems.value = CollectVideoBean(page.total_page, ArrayList(loaded + page.list))
                viewModel.loadingState.value = true
            }
            else -> {
                viewModel.toastMessage.value = "取消收藏成功"
                viewModel.editMode.value = false
                // Selection counts are reset before the list is reloaded.
                viewModel.updateSelectionState(0, 0)
                viewModel.getCollectList()
            }
        }
    }
}
