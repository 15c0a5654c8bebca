/*
 * Personal-center screen that wires a grid menu, a vertical menu, a horizontal history list and
 * four tappable views to shared handlers, told apart by an index. User data is refreshed in
 * onResume, when the fragment is shown again, and on login or logout EventBus events. Logged-in
 * users get profile, history sync and unread notices. Others get loadVideoHistory and a reset
 * profile. EventBus registration lasts from onCreate to onDestroy, so events arrive even while the
 * fragment is hidden or stopped.
 */
package com.movie.yqs.my

import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.gyf.immersionbar.ImmersionBar
import com.movie.yqs.R
import com.movie.yqs.databinding.FragmentMyPageBinding
import com.movie.yqs.main.MainPageViewModel
import com.movie.yqs.my.adapter.LookHistoryAdapter
import com.movie.yqs.my.adapter.MenuGridAdapter
import com.movie.yqs.my.adapter.MenuVerticalAdapter
import com.movie.yqs.util.ImageLoader
import com.movie.yqs.util.setOnClickListeners

import app.cast.LogUtils

import binding.DataBindingConfig

import events.ExitLoginEvent
import events.LoginSuccessEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyPageFragment : Hilt_MyPageFragment<MyViewModel, FragmentMyPageBinding>() {

    companion object {
        fun newInstance(): MyPageFragment {
            return MyPageFragment()
        }
    }

    /**
     * Scoped to the hosting activity, so this is the same MainPageViewModel instance the
     * activity's other users get.
     */
    val mainViewModel: MainPageViewModel by activityViewModels()

    /**
     * The adapters are built on first access, which is init attaching them to their RecyclerViews.
     */
    val menuGridAdapter: MenuGridAdapter by lazy { MenuGridAdapter() }

    val verticalMenuAdapter: MenuVerticalAdapter by lazy { MenuVerticalAdapter() }

    val historyAdapter: LookHistoryAdapter by lazy { LookHistoryAdapter() }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_my_page, 2, mViewModel)
    }

    override fun init() {
        // titleBar pads topBar so its content sits below the status bar.
        ImmersionBar.with(this).apply {
            titleBar(mBinding.topBar)
            init()
        }

        mBinding.apply {
            rvMenuGrid.apply {
                // Four columns, so menu items wrap into rows of four.
                layoutManager = GridLayoutManager(this@MyPageFragment.context, 4)
                adapter = menuGridAdapter
            }
            // Clicks are debounced. Index 1 marks grid items, 0 vertical items and 2 history items
            // for MyPageItemClickListener.
            menuGridAdapter.setOnDebouncedItemClick(block = MyPageItemClickListener(this@MyPageFragment, 1))

            rvMenuList.apply {
                layoutManager = LinearLayoutManager(this@MyPageFragment.context)
                adapter = verticalMenuAdapter
            }
            verticalMenuAdapter.setOnDebouncedItemClick(block = MyPageItemClickListener(this@MyPageFragment, 0))

            rvHistory.apply {
                layoutManager = LinearLayoutManager(this@MyPageFragment.context, RecyclerView.HORIZONTAL, false)
                adapter = historyAdapter
            }
            historyAdapter.setOnDebouncedItemClick(block = MyPageItemClickListener(this@MyPageFragment, 2))
        }
        // All four views share one MyPageActionHandler with index 0, which tells the views apart
        // by their own identity.
        arrayOf<View>(mBinding.layoutUserInfo, mBinding.layoutHistory, mBinding.layoutRecharge, mBinding.ivRedAdv)
            .setOnClickListeners(MyPageActionHandler(this, 0))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Register in onCreate, paired with unregister in onDestroy. EventBus throws if the same
        // subscriber registers twice, so this must not move into a callback that runs more than
        // once.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN mode delivers on the main thread, whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginSuccessEvent) {
        LogUtils.d("avg", "----------LoginSuccessEvent")
        mViewModel.bindUserInfo(event.userInfo)
        mViewModel.syncVideoHistory()
        mViewModel.loadNoReadNotice()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExitLoginEvent(event: ExitLoginEvent) {
        LogUtils.d("avg", "----------exitlogin")
        mViewModel.resetUserInfo()
    }

    /**
     * Showing or hiding through a fragment transaction does not call onResume, so this path
     * repeats the refresh when the fragment reappears.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            if (UserManager.isLoggedIn()) {
                mViewModel.loadUserInfo()
                mViewModel.syncVideoHistory()
                mViewModel.loadNoReadNotice()
            } else {
                mViewModel.loadVideoHistory()
                mViewModel.resetUserInfo()
            }
        }
        LogUtils.d("avg", "----------onHiddenChanged:$hidden")
    }

    override fun onResume() {
        super.onResume()
        if (UserManager.isLoggedIn()) {
            mViewModel.loadUserInfo()
            mViewModel.loadNoReadNotice()

            // The delayed RefreshRunnable is posted only when the fragment is visible, one second
            // after resume.
            if (isVisible) {
                mBinding.root.postDelayed(RefreshRunnable(this), 1000)
            }

            LogUtils.d("avg", "----------onResume:login---${isVisible}")
        } else {
            mViewModel.loadVideoHistory()
            mViewModel.resetUserInfo()
        }
    }

    override fun startObserve() {
        // Both requests run in the view model's scope. Their results go to MyViewModelCallback
        // kinds 4 and 1, so they outlive the fragment's views.
        ImageLoader.launchRequest(mViewModel.viewModelScope, UserCenterMenuLoader(), MyViewModelCallback(mViewModel, 4))
        ImageLoader.launchRequest(mViewModel.viewModelScope, UserCenterAdLoader(), MyViewModelCallback(mViewModel, 1))

        mViewModel.apply {
            // The fragment itself is the lifecycle owner. Handler indexes 1 to 3 select the branch
            // for address, ad and unread-count updates.
            foreverAddressData.observe(this@MyPageFragment, MyPageActionHandler(this@MyPageFragment, 1))
            adInfoData.observe(this@MyPageFragment, MyPageActionHandler(this@MyPageFragment, 2))
            noReadCount.observe(this@MyPageFragment, MyPageActionHandler(this@MyPageFragment, 3))
        }
    }
}
