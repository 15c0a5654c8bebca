/*
 * Fills in PagedListViewModel's hooks for the follow list: which request fetches a page with the
 * given params, and how to read the rows and the total page count out of a CollectVideoBean.
 */
package com.movie.yqs.my.follow

import com.movie.yqs.base.PagedListViewModel
import com.movie.yqs.net.ApiServices
import com.movie.yqs.net.entity.CollectVideoBean
import com.movie.yqs.net.entity.VideoBean

/**
 * 我的追剧：分页读取追剧的视频。
 */
class FollowViewModel : PagedListViewModel<VideoBean, CollectVideoBean>() {

    override suspend fun requestPage(params: MutableMap<String, Any>) = ApiServices.getUserService().getFollowList(params)

    override fun listOf(data: CollectVideoBean) = data.list

    override fun totalPageOf(data: CollectVideoBean) = data.total_page
}
