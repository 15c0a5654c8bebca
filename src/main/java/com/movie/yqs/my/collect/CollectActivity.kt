/*
 * Collection screen that puts CollectAdapter in a three-column grid driven by CollectViewModel.
 * The four buttons and the hasSelection and editMode observers all use CollectClickHandler, built
 * with the activity and a different number: 0 for clicks, 1 and 2 for the two observers. The list,
 * the refresh and load-more states and the toasts come from the view model, and init starts the
 * first load.
 */
package com.movie.yqs.my.collect

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import binding.DataBindingConfig
import com.hjq.toast.Toaster
import com.movie.yqs.R
import com.movie.yqs.base.activity.BaseVDBActivity
import com.movie.yqs.databinding.ActivityCollectBinding
import com.movie.yqs.util.setOnClickListeners

/**
 * 我的收藏：列表、编辑、全选、取消收藏。
 */
class CollectActivity : BaseVDBActivity<CollectViewModel, ActivityCollectBinding>() {

    companion object {
        fun jumpTo(context: Context) = context.startActivity(Intent(context, CollectActivity::class.java))
    }

    val adapter = CollectAdapter()

    override fun getDataBindingConfig() = DataBindingConfig(R.layout.activity_collect, 2, mViewModel)

    override fun init() {
        mBinding.rvCollect.layoutManager = GridLayoutManager(this, 3)
        mBinding.rvCollect.adapter = adapter
        adapter.setOnItemClickListener(CollectItemClickListener(this))
        setOnClickListeners(mBinding.ivBack, mBinding.tvEdit, mBinding.tvSelectAll, mBinding.tvCancelCollect,
            clickListener = CollectClickHandler(this, 0))
        mViewModel.getCollectList()
    }

    override fun startObserve() {
        // Each value replaces the whole list; a null value submits a null list, which empties the
        // grid.
        mViewModel.videoItems.observe(this) { adapter.submitList(it?.list) }
        // Any emission, whatever its value, just ends the refresh animation; loadingState does the
        // same for load-more.
        mViewModel.refreshState.observe(this) { mBinding.refreshLayout.finishRefresh() }
        mViewModel.loadingState.observe(this) { mBinding.refreshLayout.finishLoadMore() }
        // These observers use handler instances separate from the click one, so no state is shared
        // among them through the handler.
        mViewModel.hasSelection.observe(this, CollectClickHandler(this, 1))
        mViewModel.editMode.observe(this, CollectClickHandler(this, 2))
        mViewModel.toastMessage.observe(this) { Toaster.show(it) }
    }
}
