/*
 * Opens the detail screen for a tapped notice, reading the item from the adapter given to the
 * constructor rather than the one passed to onClick; a position with no item does nothing.
 */
package com.movie.yqs.my.notice

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.movie.yqs.net.entity.NotifyBean

class MyNoticeItemClickListener(private val activity: MyNoticeActivity, private val adapter: MyNoticeAdapter) :
    BaseQuickAdapter.OnItemClickListener<NotifyBean> {
    override fun onClick(adapter: BaseQuickAdapter<NotifyBean, *>, view: View, position: Int) {
        val notifyBean = this.adapter.getItem(position)
        if (notifyBean != null) {
            NoticeDetailActivity.jumpTo(activity, notifyBean.id)
        }
    }
}
