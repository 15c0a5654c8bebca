/*
 * Opens the video player for a tapped reserve-list row, reading the row from the adapter of the
 * fragment that matches type: 0 means ReserveAlreadyFragment, and any other value means
 * ReserveSoonFragment.
 */
package com.movie.yqs.preview.my

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.movie.yqs.base.fragment.BaseVDBViewPage2LazyLoadingFragment
import com.movie.yqs.net.entity.VideoBean
import com.movie.yqs.video.detail.VideoPlayActivity

class ReserveItemClickListener (
    val fragment: BaseVDBViewPage2LazyLoadingFragment<*, *>,
    val type: Int
): BaseQuickAdapter.OnItemClickListener<VideoBean> {


    override fun onClick(adapter: BaseQuickAdapter<VideoBean, *>, view: View, position: Int) {
        // type must agree with the fragment's real class, because the cast below throws
        // ClassCastException otherwise.
        when (type) {
            0 -> {
                (fragment as ReserveAlreadyFragment).run {
                    val item = adapterLazy.value.getItem(position)
                    // getItem yields null for a position outside the adapter, and then nothing
                    // opens.
                    item?.let {
                        VideoPlayActivity.startActivity(requireActivity(), it.videoid)
                    }
                }
            }
            else -> {
                (fragment as ReserveSoonFragment).run {
                    val item = adapterLazy.value.getItem(position)
                    item?.let {
                        VideoPlayActivity.startActivity(requireActivity(), it.videoid)

                    }
                }
            }
        }
    }

}
