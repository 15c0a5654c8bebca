/*
 * Turns a classify request result into view model state. Success stores the data and shows
 * content; failure stores the message and shows the error view.
 */
package com.movie.yqs.home

import com.movie.yqs.net.entity.ClassifyListBean

/**
 * 分类页请求结果：0 成功（ClassifyListBean?，无专题也无焦点广告时为空页），1 失败（错误信息）。
 */
class ClassifyViewCallback(private val viewModel: HomeClassifyViewModel, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // One non-empty list is enough for content, for example zero subjects but two focus ads.
        // Any mode other than 0 expects a String.
        if (mode == 0) {
            val data = result as ClassifyListBean?
            if (data == null || (data.subjectlist.isEmpty() && data.focusadlist.isEmpty())) {
                viewModel.emptyData.set(true)
                viewModel.showEmpty()
            } else {
                viewModel.classifyData.set(data)
                viewModel.showContent()
            }
        } else {
            viewModel.errorData.set(result as String)
            viewModel.showError()
        }
    }
}
