/*
 * Handles a click on a video inside a nested release list. Released videos open the player; other
 * videos are reserved or unreserved through the outer adapter's listener.
 */
package app.release

import android.view.View

import com.chad.library.adapter4.BaseQuickAdapter
import com.movie.yqs.net.entity.ReleaseVideo
import com.movie.yqs.preview.adapter.ItemReleaseAdapter
import com.movie.yqs.preview.adapter.ReleaseAdapter
import com.movie.yqs.video.detail.VideoPlayActivity

/**
 * position is the outer row index; paired with the clicked inner position, it forms the
 * ReleasePosition passed to the reserve listener.
 */
class ReleaseItemClickListener(val itemAdapter: ItemReleaseAdapter, val releaseAdapter: ReleaseAdapter, val position: Int): BaseQuickAdapter.OnItemChildClickListener<ReleaseVideo> {

    override fun onItemClick(adapter: BaseQuickAdapter<ReleaseVideo, *>, itemView: View, position: Int) {
        // If there is no item at the clicked position, the click does nothing.
        itemAdapter.getItem(position)?.apply {
            if (release_state == 1) {
                VideoPlayActivity.startActivity(releaseAdapter.context, videoid)
            } else {
                // Only reservation_state 0 leads to a reserve call; any other value cancels the
                // reservation.
                if (reservation_state == 0) {//未预约
                    releaseAdapter.videoReserveListener?.reserve(videoid, ReleasePosition(this@ReleaseItemClickListener.position, position))
                } else {//已预约
                    releaseAdapter.videoReserveListener?.cancelReserve(videoid, ReleasePosition(this@ReleaseItemClickListener.position, position))
                }
            }
        }
    }
}
