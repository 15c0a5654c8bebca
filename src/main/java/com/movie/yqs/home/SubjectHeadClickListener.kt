/*
 * Handles a child click on a subject row by opening SubVideoActivity with that row's subjectid; a
 * position with no item does nothing.
 */
package com.movie.yqs.home

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.movie.yqs.net.entity.SubjectList

/**
 * 专题标题栏点击：打开该专题的视频页。mode 0 来自分类页，1 来自推荐页。
 */
class SubjectHeadClickListener(private val fragment: Any, private val mode: Int) :
    BaseQuickAdapter.OnItemChildClickListener<SubjectList> {
    override fun onItemClick(adapter: BaseQuickAdapter<SubjectList, *>, view: View, position: Int) {
        val item = adapter.getItem(position) ?: return
        SubVideoActivity.jumpTo(view.context, item.subjectid)
    }
}
