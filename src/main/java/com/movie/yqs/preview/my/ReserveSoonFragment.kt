/*
 * Same list wiring as ReserveAlreadyFragment through initReserveList and observeReserveList, but
 * with status 2, a ReserveAdapter that shows the cancel button, and a handler for its taps.
 */
package com.movie.yqs.preview.my

import android.view.View
import binding.DataBindingConfig
import com.movie.yqs.R
import com.movie.yqs.base.fragment.BaseVDBViewPage2LazyLoadingFragment
import com.movie.yqs.databinding.FragmentReserveListBinding

/**
 * 即将上映的预约，可取消预约。
 */
class ReserveSoonFragment : BaseVDBViewPage2LazyLoadingFragment<ReserveViewModel, FragmentReserveListBinding>() {

    val adapterLazy = lazy { ReserveAdapter(true) }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_reserve_list)
    }

    override fun initViews(view: View) {
        mViewModel.status = 2
        adapterLazy.value.setOnItemClickListener(ReserveItemClickListener(this, 1))
        // Only this page registers the cancel tap, matching the adapter built with true.
        adapterLazy.value.addOnItemChildClickListener(R.id.tv_cancel, ReserveSoonChildClickListener(this))
        initReserveList(adapterLazy.value)
    }

    override fun startObserve() {
        observeReserveList(adapterLazy.value)
    }

    override fun onLazyInitData() {
        showStateLoading()
        mViewModel.getReleaseListData()
    }

    /**
     * Retry repeats the first load: loading state, then getReleaseListData again.
     */
    override fun onGloadingRetry() {
        onLazyInitData()
    }
}
