/*
 * Publishes every result, null included, to the same subjectList stream; a null becomes an empty
 * bean carrying the current pageNum.
 */
package com.movie.yqs.find

import com.movie.yqs.net.entity.SubjectListBean

/**
 * Result of a column's subject page: mode 1 is the first page (refresh), 0 a further page.
 * The page's page_num tells the screen whether it replaces or extends the list.
 */
class SubjectListViewModelCallback(
    val viewModel: SubjectListViewModel,
    val mode: Int
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        val subjectListBean = data as SubjectListBean? ?: SubjectListBean(0, viewModel.pageNum, 0, arrayListOf())
        viewModel.subjectList.value = subjectListBean
        // Only a first page switches the page state, so an empty later page never shows the empty
        // view.
        if (mode == 1) {
            if (subjectListBean.list.isEmpty()) viewModel.showEmpty() else viewModel.showContent()
        }
    }
}
