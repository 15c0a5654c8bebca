/*
 * Shows a list of releases in a RecyclerView through ReleaseAdapter, filled from the view model's
 * paged-list LiveData. Reserve and cancel taps come back from the adapter through a listener and
 * go to the view model. Reserving while logged out sets the login-popup flag on the
 * activity-scoped MainPageViewModel instead. Data reloads on every resume, on retry, and when
 * EventBus delivers a LoginEvent. The fragment is registered with EventBus in onCreate and
 * unregistered in onDestroy. Resume and retry show the loading state first, and the list observer
 * switches to success when the list arrives.
 */
package com.movie.yqs.preview

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.movie.yqs.R
import com.movie.yqs.databinding.FragmentHomeReleaseBinding
import com.movie.yqs.find.ViewClickListener
import com.movie.yqs.main.MainPageViewModel
import com.movie.yqs.my.UserManager
import com.movie.yqs.preview.adapter.ReleaseAdapter
import binding.DataBindingConfig
import event.LoginEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.release.ReleasePosition

class HomeReleaseFragment :
    Hilt_HomeReleaseFragment<HomeReleaseViewModel, FragmentHomeReleaseBinding>() {


    companion object {
        fun getFragment(): HomeReleaseFragment {
            return HomeReleaseFragment()
        }
    }

    private val activityViewModel by activityViewModels<MainPageViewModel>()

    /**
     * A public Lazy, so the ReleaseAdapter is built on first access through releaseAdapter and
     * that one instance is reused afterwards.
     */
    val adapter = lazy {
        ReleaseAdapter()
    }
    private val releaseAdapter by adapter

    override fun getDataBindingConfig(): DataBindingConfig {
        // Passes mViewModel to the layout as binding variable 2.
        return DataBindingConfig(R.layout.fragment_home_release, 2, mViewModel)
    }

    override fun initViews(view: View) {
        super.initViews(view)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mBinding.recyclerView.context)
        mBinding.recyclerView.adapter = releaseAdapter
        // A null animator makes submitted list changes appear without item animations.
        mBinding.recyclerView.itemAnimator = null

        releaseAdapter.videoReserveListener = object : ReleaseAdapter.VideoReserveListener {

            override fun cancelReserve(videoId: Int, releasePosition: ReleasePosition) {
                mViewModel.cancelReserve(videoId, releasePosition)
            }

            override fun reserve(videoId: Int, releasePosition: ReleasePosition) {
                // Reserving needs a logged-in user. Otherwise, loginPopupLiveData on the
                // activity-scoped view model is set instead and nothing is reserved.
                if (UserManager.isLoggedIn()) {
                    mViewModel.reserve(videoId, releasePosition)
                } else {
                    activityViewModel.loginPopupLiveData.value = true
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * 注册 EventBus
         */
        EventBus.getDefault().register(this)
    }


    override fun startObserve() {
        // Every emitted list leaves the loading state and replaces the adapter's contents.
        mViewModel.videoPagedListLiveData.observe(this) {
            showStateSuccess()
            releaseAdapter.submitList(it)
        }
        // 预约 / 取消预约成功：切换该视频的预约状态并刷新所在行
        mViewModel.reserveLiveData.observe(this, ViewClickListener(this, 6))
    }

    override fun onResume() {
        super.onResume()
        // Reloads on each resume, so coming back to this screen always refreshes the list.
        showStateLoading()
        mViewModel.loadData()
    }


    override fun onGloadingRetry() {
        super.onGloadingRetry()
        showStateLoading()
        mViewModel.loadData()
    }

    /**
     * Left empty because loading is started from onResume instead.
     */
    override fun onLazyInitData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    /**
     * Reloads after a login so the list is fetched again, without showing the loading state as
     * resume and retry do.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(loginEvent: LoginEvent) {
        mViewModel.loadData()
    }

}
