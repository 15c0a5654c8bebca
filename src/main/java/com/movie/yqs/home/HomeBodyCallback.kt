/*
 * Delivers the home body result to HomeRecommendViewModel: mode 0 treats it as the body, showing
 * empty for null and otherwise storing it and showing content; any other mode stores the message
 * and shows the error state.
 */
package com.movie.yqs.home

import com.movie.yqs.net.entity.HomeBodyBean

/**
 * 首页推荐数据请求结果：0 成功（HomeBodyBean?），1 失败（错误信息）。
 */
class HomeBodyCallback(private val viewModel: HomeRecommendViewModel, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        if (mode == 0) {
            val body = result as HomeBodyBean?
            if (body == null) {
                viewModel.showEmpty()
            } else {
                viewModel.bodyData.set(body)
                viewModel.showContent()
            }
        } else {
            viewModel.stateData.set(result as String)
            viewModel.showError()
        }
    }
}
