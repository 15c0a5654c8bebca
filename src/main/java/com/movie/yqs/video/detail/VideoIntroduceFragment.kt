/*
 * Shows the video introduction page, bound through data binding to the activity-scoped
 * VideoPlayViewModel. Taps on the director and actor labels go to IntroducePeopleSearchHandler
 * with type 0 or 1. No observers or lazy data loading are set up here.
 */
package com.movie.yqs.video.detail

import android.view.View
import androidx.fragment.app.activityViewModels
import com.movie.yqs.R
import com.movie.yqs.base.BaseViewModel
import com.movie.yqs.base.fragment.BaseVDBViewPage2LazyFragment
import com.movie.yqs.databinding.FragmentVideoIntroduceBinding
import binding.DataBindingConfig

/**
 * 使用DataBinding和DataBindingConfig绑定UI控件和数据
 * 不必再使用findViewById和setContentView
 */
class VideoIntroduceFragment : BaseVDBViewPage2LazyFragment<BaseViewModel, FragmentVideoIntroduceBinding>() {
    /**
     * activityViewModels gives the instance owned by the host activity, so this page reads the
     * same play state as the activity.
     */
    val viewModel by activityViewModels<VideoPlayViewModel>()

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
            R.layout.fragment_video_introduce,
            2,
            viewModel
        )
    }

    override fun initViews(view: View) {
        super.initViews(view)
        // The type passed to the handler tells director labels (0) from actor labels (1).
        this.mBinding.directorLabels.setOnLabelClickListener(IntroducePeopleSearchHandler(this, 0))
        this.mBinding.actorLabels.setOnLabelClickListener(IntroducePeopleSearchHandler(this, 1))
    }

    override fun startObserve() {

    }

    override fun onLazyInitData() {

    }

    companion object {
        fun newInstance(): VideoIntroduceFragment {
            return VideoIntroduceFragment()
        }
    }
}
