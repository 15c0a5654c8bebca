/*
 * Shows one classify tab of the home page, with a banner of focus ads above a list of subjects.
 * getFragment puts the classify id in the arguments bundle, and onLazyInitData copies it into the
 * view model and starts the request. The observer in startObserve then refills the banner's
 * backing list and submits the subjects to their adapter. On resume the fragment writes its
 * position into homeAdInfoLiveData on the activity-scoped MainPageViewModel.
 */
package com.movie.yqs.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.movie.yqs.R
import com.movie.yqs.databinding.FragmentHomePageBinding
import com.movie.yqs.home.adapter.ClassifyBannerAdapter
import com.movie.yqs.home.adapter.HomeSubjectAdapter
import com.movie.yqs.main.MainPageViewModel
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import app.cast.LogUtils
import binding.DataBindingConfig
import kotlin.jvm.JvmStatic

class HomePageFragment : Hilt_HomePageFragment<HomeClassifyViewModel, FragmentHomePageBinding>() {

    private val subjectAdapter by lazy { HomeSubjectAdapter() }

    /**
     * This list is shared by reference with classifyBannerAdapter. startObserve clears and refills
     * it in place rather than replacing it, so the adapter keeps pointing at the same list.
     */
    private val items = ArrayList<HomeSubjectEntity>()

    private val classifyBannerAdapter by lazy { ClassifyBannerAdapter(items) }

    private val mainViewModel by activityViewModels<MainPageViewModel>()

    var position = 0

    companion object {
        @JvmStatic
        fun getFragment(classifyId: Int): HomePageFragment {
            val fragment = HomePageFragment()
            val bundle = Bundle()
            // The key must match the one read in onLazyInitData.
            bundle.putInt("classifyId", classifyId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // variable id 2 binds the view model
        return DataBindingConfig(R.layout.fragment_home_page, 2, mViewModel)
    }

    override fun initViews(view: View) {
        super.initViews(view)
        mBinding.rvSubject.layoutManager = LinearLayoutManager(context)
        mBinding.rvSubject.adapter = subjectAdapter
        mBinding.banner.setAdapter(classifyBannerAdapter).addBannerLifecycleObserver(this)
            .setIndicator(CircleIndicator(context))
            .setIndicatorSelectedColor(context?.getColor(R.color.colorPrimary) ?: 0)
            .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
        mBinding.scrollView.setOnScrollChangeListener(ScrollChangeListener(this, 0))
        // Only clicks on the cl_video_head child of a subject row are handled, and they are
        // debounced against repeated taps.
        subjectAdapter.addOnDebouncedChildClick(R.id.cl_video_head, block = SubjectHeadClickListener(this, 0))
        classifyBannerAdapter.setOnBannerListener(ClassifyBannerClickListener(this))
    }

    override fun onGloadingRetry() {
        showStateLoading()
        mViewModel.getClassifyView()
    }

    override fun onLazyInitData() {
        // getInt returns 0 for a missing key, and a null arguments bundle also yields 0.
        val classifyId = arguments?.getInt("classifyId") ?: 0
        showStateLoading()
        mViewModel.classifyId = classifyId
        mViewModel.getClassifyView()
    }

    override fun startObserve() {
        mViewModel.classifyData.observe(this) {
            items.clear()
            // The same list object is then handed back to the banner, so the banner shows exactly
            // the focus ads of the latest response.
            items.addAll(it.focusadlist)
            mBinding.banner.setDatas(items)
            subjectAdapter.submitList(it.subjectlist)
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtils.d("avg", "------home----onResume----$position")
        mainViewModel.homeAdInfoLiveData.value = position
    }
}
