/*
 * Fills the introduction panel from six observed values, matching the 6 passed to BaseBinding. The
 * text fields take their values directly and the tag list is joined into one line. The director
 * and actor names are rebuilt as label items on every bind.
 */
package com.movie.yqs.databinding

import android.view.View
import android.widget.TextView
import com.movie.yqs.R
import com.movie.yqs.video.detail.VideoPlayViewModel
import com.movie.yqs.view.LabelView

/**
 * fragment_video_introduce：变量 2 是播放页的 VideoPlayViewModel；片名、评分、标签、简介和
 * 导演/演员标签（"@姓名"）随其 LiveData 更新。
 */
class FragmentVideoIntroduceBinding(root: View) : BaseBinding(root, 6) {
    val tvVideoName: TextView = root.findViewById(R.id.tv_video_name)
    val tvScore: TextView = root.findViewById(R.id.tv_score)
    val tvTags: TextView = root.findViewById(R.id.tv_tags)
    val directorLabels: LabelView = root.findViewById(R.id.director_labels)
    val actorLabels: LabelView = root.findViewById(R.id.actor_labels)
    val tvIntroduction: TextView = root.findViewById(R.id.tv_introduction)

    private var vm: VideoPlayViewModel? = null

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId != 2) return false
        vm = value as VideoPlayViewModel?
        requestRebind()
        return true
    }

    override fun bind() {
        tvVideoName.text = observe(0, vm?.videoName)
        tvScore.text = observe(1, vm?.score)
        // Null tags are dropped before joining, so ["Drama", null, "Crime"] shows "Drama / Crime";
        // a missing list sets the text to null.
        tvTags.text = observe(2, vm?.tagList)?.filterNotNull()?.joinToString(" / ")
        tvIntroduction.text = observe(3, vm?.introduction)
        showLabels(directorLabels, observe(4, vm?.directorNames))
        showLabels(actorLabels, observe(5, vm?.actorNames))
    }

    private fun showLabels(view: LabelView, names: List<String>?) {
        // Clearing first stops labels from earlier binds from piling up; a null list leaves the
        // view empty.
        view.clearLabels()
        names?.forEachIndexed { index, name -> view.addLabelItem(name, name, index) }
    }
}
