/*
 * Shows the play screen's title, score and completion marker from a VideoPlayViewModel. The
 * remaining views, such as favourite, follow, the action buttons, the episode and guess lists and
 * the ad slots, are only looked up here. setVariable stores the model before requesting a rebind
 * because bind reads that field.
 */
package com.movie.yqs.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.movie.yqs.R
import com.movie.yqs.video.detail.VideoPlayViewModel

/** Layout variable 2 is the play screen's VideoPlayViewModel: the title, score and update state show from it. */
class FragmentVideoDetailBinding(root: View) : BaseBinding(root, 3) {
    val tvVideoName: TextView = root.findViewById(R.id.tv_video_name)
    val tvScore: TextView = root.findViewById(R.id.tv_score)
    val tvFinished: TextView = root.findViewById(R.id.tv_finished)
    val tvCollect: TextView = root.findViewById(R.id.tv_collect)
    val tvFollow: TextView = root.findViewById(R.id.tv_follow)
    val feedback: View = root.findViewById(R.id.feedback)
    val share: View = root.findViewById(R.id.share)
    val welfare: View = root.findViewById(R.id.welfare)
    val switchSource: View = root.findViewById(R.id.switch_source)
    val rvEpisode: RecyclerView = root.findViewById(R.id.rv_episode)
    val ivAdv: ImageView = root.findViewById(R.id.iv_adv)
    val advTextLayout: View = root.findViewById(R.id.adv_text_layout)
    val tvAdvText: TextView = root.findViewById(R.id.tv_adv_text)
    val refreshGuess: View = root.findViewById(R.id.refresh_guess)
    val rvGuess: RecyclerView = root.findViewById(R.id.rv_guess)

    private var vm: VideoPlayViewModel? = null

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Other variable ids return false without touching the stored model.
        if (variableId != 2) return false
        vm = value as VideoPlayViewModel?
        requestRebind()
        return true
    }

    override fun bind() {
        // Observer slots 0 to 2 match the 3 passed to BaseBinding; with no model, the safe calls
        // hand null sources to observe.
        tvVideoName.text = observe(0, vm?.videoName)
        tvScore.text = observe(1, vm?.score)
        // Without an observed visibility the marker falls back to GONE, so it stays hidden until
        // the model supplies one.
        tvFinished.visibility = observe(2, vm?.finishedVisibility) ?: View.GONE
    }
}
