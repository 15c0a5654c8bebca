/*
 * Cancels the reservation behind a tapped child view in the upcoming list, showing a loading state
 * until the view model's first-page reload calls showContent or showEmpty.
 */
package com.movie.yqs.preview.my

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.movie.yqs.net.entity.VideoBean

class ReserveSoonChildClickListener(
    val fragment: ReserveSoonFragment): BaseQuickAdapter.OnItemChildClickListener<VideoBean> {

    override fun onItemClick(adapter: BaseQuickAdapter<VideoBean, *>, view: View, position: Int) {
        fragment.showStateLoading()
        val item = fragment.adapterLazy.value.getItem(position)
        item?.let {
            fragment.mViewModel.cancelReserve(it.videoid)
        }

    }
}
