/*
 * Hosts the app's bottom-navigation pages in one container, builds their fragment list from the
 * configured navigation codes or a fixed default order, and switches pages by hiding the current
 * fragment and showing or adding the target. init registers for EventBus events, fires the
 * channel, device, domain, notice, update, announcement and timer calls on the ViewModel, and
 * restores the stored user. startObserve routes six ViewModel LiveData streams to
 * MainActivityHandler objects. Announcement popups are shown one at a time, each waiting for the
 * previous one to be dismissed. Two EventBus handlers switch tabs and close the login popup, and
 * two back presses within two seconds end the process.
 */
package com.movie.yqs.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import binding.DataBindingConfig
import com.google.gson.Gson
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.movie.yqs.R
import com.movie.yqs.base.activity.BaseVDBActivity
import com.movie.yqs.base.fragment.BaseVDBFragment
import com.movie.yqs.databinding.ActivityMainBinding
import com.movie.yqs.find.FindFragment
import com.movie.yqs.home.HomeViewPagerFragment
import com.movie.yqs.my.AppConfig
import com.movie.yqs.my.MyPageFragment
import com.movie.yqs.my.UserManager
import com.movie.yqs.my.account.RegisterLoginPopup
import com.movie.yqs.net.entity.AdInfoBean
import com.movie.yqs.net.entity.UserInfoBean
import com.movie.yqs.preview.VideoPreviewFragment
import com.movie.yqs.video.VideoFilterPageFragment
import com.movie.yqs.view.FloatingViewHelper
import com.movie.yqs.view.MainBottom
import com.movie.yqs.util.launchCatching
import dagger.hilt.android.AndroidEntryPoint
import event.LoginPopupCloseEvent
import event.SwitchTabEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.system.exitProcess
import app.cast.LogUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.lxj.xpopup.interfaces.SimpleCallback

/**
 * 主页面容器，承载首页、预览、过滤、发现、我的等底部导航页面。
 *
 * 页面作用：
 * 1. 管理底部导航切换
 * 2. 处理公告、广告、版本更新、通知等全局逻辑
 * 3. 维护多个 Fragment 的显示与复用
 * 4. 处理返回键退出与登录/消息等事件
 */
@AndroidEntryPoint
class MainActivity : BaseVDBActivity<MainPageViewModel, ActivityMainBinding>() {
    /**
     * Stays null until init assigns supportFragmentManager; until then the safe calls in
     * onPageSwitch skip the whole transaction.
     */
    private var fragmentManager: FragmentManager? = null
    /**
     * Null before the first switch, so the first transaction hides nothing; afterwards it is the
     * page hidden by the next switch.
     */
    private var currentFragment: Fragment? = null
    /**
     * Closed by the LoginPopupCloseEvent handler; when it is null that handler does nothing.
     */
    internal var loginPopup: RegisterLoginPopup? = null
    /**
     * Assigned in init, and onResume reads it, so init has to run before the first onResume.
     */
    internal lateinit var floatingViewHelper: FloatingViewHelper
    /**
     * Starts at 0, so the first back press is always outside the 2000 ms window and only shows the
     * toast.
     */
    private var lastBackPressTime: Long = 0

    /**
     * 提供主页面布局配置。
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_main)
    }

    /**
     * 初始化主页面、底部导航、浮动按钮和默认页面。
     */
    override fun init() {
        // 绑定EventBus
        EventBus.getDefault().register(this)
        // The "guanfang" channel opens AppChannelActivity and schedules the delayed device report.
        // Any other channel reports itself only when the stored "uuid_success" flag is true.
        if (AppConfig.channel == "guanfang") {
            startActivity(Intent(this, AppChannelActivity::class.java))
            /**延迟上报渠道*/
            lifecycleScope.launchCatching({ mViewModel.delayReportDeviceInfo() })
        } else {
            if (UserManager.storage.decodeBool("uuid_success")) {
                lifecycleScope.launchCatching({ mViewModel.delayReportChannel() })
            }
        }

        // 监听底部切换导航
        mBinding.mainBottom.setOnSwitchPageOnClickListener(object :
            MainBottom.SwitchPageOnClickListener {
            override fun onSwitchPage(position: Int) {
                onPageSwitch(position)
            }

        })

        //初始化浮动展开界面
        floatingViewHelper = FloatingViewHelper(this, mBinding.container)

        // 初始化FragmentManager
        fragmentManager = supportFragmentManager

        // 初始化Fragment列表（避免重复添加）
        if (fragments.isEmpty()) {
            // List order becomes fragment order, and onPageSwitch indexes fragments by tab
            // position. Unknown codes are skipped without a placeholder, so codes [home, x, me]
            // give fragments [home, me], and position 1 shows the "me" page.
            val navigationItems = AppConfig.bottomNavigation
            if (!navigationItems.isNullOrEmpty()) {
                navigationItems.forEach { item ->
                    when (item.code) {
                        "home" -> { fragments.add(homeFragment.value) }
                        "filter" ->{ fragments.add(filterFragment.value) }
                        "find" -> { fragments.add(findFragment.value) }
                        "preview" -> { fragments.add(previewFragment.value) }
                        "me" -> { fragments.add(myPageFragment.value) }
                        else -> {
                            // Logs the item's name rather than its unmatched code.
                            LogUtils.d("MainActivity", "未知的底部导航名称: ${item.name}")
                        }
                    }
                }
            } else {
                // Without configuration the order is fixed: home 0, filter 1, find 2, preview 3,
                // me 4.
                fragments.add(createFragment(0))
                fragments.add(createFragment(1))
                fragments.add(createFragment(2))
                fragments.add(createFragment(3))
                fragments.add(createFragment(4))
            }
        }

        // 默认显示第一个页面
        onPageSwitch(0)

        // 通知列表
        if (UserManager.isLoggedIn()) {
            // Unread notices are fetched only for a logged-in user. A guest never fills
            // noReadCountLiveData here.
            mViewModel.getNoReadNoticeData()
        }
        // 版本更新
        mViewModel.checkAppUpdate()

        // 公告 进入广告
        mViewModel.checkBiz()
        // 开启定时器
        lifecycleScope.launchCatching({ mViewModel.startTimer() })
        /**
         * 同步用户信息
         */
        if (UserManager.isLoggedIn()) {
            // Restores the user from the JSON stored under "userInfo"; if nothing is stored, the
            // in-memory userInfo is left as it was.
            val userInfo = UserManager.storage.decodeString("userInfo")
            if (!userInfo.isNullOrEmpty()) {
                UserManager.userInfo = Gson().fromJson(userInfo, UserInfoBean::class.java)
            }
            // Falls back to -1 when there is no user info or no id.
            UserManager.userId = UserManager.userInfo?.id ?: -1
        }
        /**
         * 域名主动上报
         */
        val list = AppConfig.domainList
        // Domain errors are reported only when the configured list has entries.
        if (list.isNotEmpty()) {
            lifecycleScope.launchCatching({ mViewModel.reportDomainError(list) })
        }
        // Opens FloatingView in view mode with a shadow background that does not pass clicks
        // through.
        mBinding.floatButton.setOnClickListener {
            XPopup.Builder(this@MainActivity)
                .hasShadowBg(true).isClickThrough(false)
                .isViewMode(true).asCustom(FloatingView(this@MainActivity)).show()
        }
    }

    /**
     * 切页
     */
    private fun onPageSwitch(position: Int) {
        // The position comes straight from MainBottom or init and is used as a list index, with no
        // bounds mapping.
        val targetFragment = fragments[position]
        // Hide and show are used instead of replace, so each page keeps its view and state; a page
        // is added to flHomeFragment only the first time it is shown.
        fragmentManager?.beginTransaction()?.apply {
            // 隐藏当前Fragment
            currentFragment?.let { hide(it) }
            setReorderingAllowed(true)
            if (!targetFragment.isAdded) {
                // 目标Fragment未添加：添加到容器（第一次显示）
                add(R.id.flHomeFragment, targetFragment)
            } else {
                // 目标Fragment已添加：显示（复用已创建的实例）
                show(targetFragment)
            }
            // commit only schedules the transaction, while currentFragment is updated at once
            // below.
            commit()
        }
        currentFragment = targetFragment
    }

    /**
     * 主页面使用的子 Fragment 列表。
     */
    private val fragments = ArrayList<BaseVDBFragment<*, *>>()
    /**
     * Each page is wrapped in lazy, so it is created at most once and the same instance serves
     * both the configured list and createFragment.
     */
    private val homeFragment: Lazy<HomeViewPagerFragment> = lazy { HomeViewPagerFragment() }
    private val myPageFragment: Lazy<MyPageFragment> = lazy { MyPageFragment() }
    private val previewFragment: Lazy<VideoPreviewFragment> = lazy { VideoPreviewFragment() }
    private val filterFragment: Lazy<VideoFilterPageFragment> = lazy { VideoFilterPageFragment() }
    private val findFragment: Lazy<FindFragment> = lazy { FindFragment() }

    /**
     * 创建Fragment实例
     */
    private fun createFragment(position: Int): BaseVDBFragment<*, *> {
        // Any position outside 0 to 4 falls back to the home page.
        return when (position) {
            0 -> homeFragment.value
            1 -> filterFragment.value
            2 -> findFragment.value
            3 -> previewFragment.value
            4 -> myPageFragment.value
            else -> homeFragment.value
        }
    }

    /**
     * 显示弹窗，并挂起直到弹窗关闭
     */
    private suspend fun showPopupDialog(customView: CenterPopupView): Boolean {
        // Suspends the caller until XPopup reports onDismiss, then resumes with true. There is no
        // other way out besides cancellation of the calling coroutine.
        return suspendCancellableCoroutine { continuation ->
            XPopup.Builder(this)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onDismiss(popupView: BasePopupView?) {
                        // 当弹窗被关闭时回调此方法
                        continuation.resume(true)
                    }
                })
                .isViewMode(true).asCustom(customView).show()

        }
    }

    /**
     * 业务流程公告弹窗，依次显示
     */
    fun showPopupAda(popupData: ArrayList<AdInfoBean>) {
        // Each showPopupDialog call waits for dismissal, so the popups appear one after another in
        // list order. An entry with both a file and text uses the text dialog, one with only a
        // file uses the image dialog, and one with neither is skipped.
        lifecycleScope.launch {
            popupData.forEach { info ->
                if (info.file.length > 0 && info.text.length > 0) {
                    //图文
                    showPopupDialog(AdaTextPopupDialog(this@MainActivity, info))
                } else if (info.file.length > 0) {
                    //广告
                    showPopupDialog(AdaImagePopupDialog(this@MainActivity, info))
                } else if (info.text.length > 0) {
                    // A text-only entry uses the same dialog class as a mixed image-and-text
                    // entry.
                    showPopupDialog(AdaTextPopupDialog(this@MainActivity, info))
                }
            }
        }
    }

    /**
     * 不保存实例状态
     */
    override fun onSaveInstanceState(outState: Bundle) {
    }

    /**
     * 退出
     */
    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call at the start of init.
        EventBus.getDefault().unregister(this)
    }

    /**
     * 返回按键
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // 判断按下的是 返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // For example, after a press at t, a second press at t+1500 ms exits, while one at
            // t+2500 ms shows the toast again and resets the timestamp.
            if (System.currentTimeMillis() - lastBackPressTime <= 2000) {
                exitProcess(0)
            } else {
                // 提示用户再按一次退出
                Toaster.show("再按一次退出程序")
                // 更新上次按下时间
                lastBackPressTime = System.currentTimeMillis()
                // This press is not passed on to super.
                return false
            }
        }
        // Keys other than back get the default handling.
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        fun actionStart(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * 底部导航切换
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SwitchTabEvent) {
        // When the activity is resumed, the tab switches at once. Otherwise it waits 100 ms on the
        // main thread first. A null navigation list or a code with no match gives -1, and then
        // nothing is selected.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            // 主线程切换底部导航
            val index = AppConfig.bottomNavigation?.indexOfFirst { it.code == event.code } ?: -1
            if (index != -1) {
                mBinding.mainBottom.selectTab(index)
            }
        } else {
            lifecycleScope.launch(Dispatchers.Main) {
                delay(100)
                val index = AppConfig.bottomNavigation?.indexOfFirst { it.code == event.code } ?: -1
                // 在主线程切换底部导航
                if (index != -1) {
                    mBinding.mainBottom.selectTab(index)
                }
            }
        }
    }

    /**
     * 页面重新得到焦点时执行，恢复浮动按钮位置。
     */
    override fun onResume() {
        super.onResume()
        // Restores the floating view position each time the activity returns to the foreground.
        floatingViewHelper.restorePosition() // 回来时恢复位置
    }

    /**
     * 订阅 ViewModel 数据。
     */
    override fun startObserve() {
        // Each stream gets its own handler instance, told apart only by the number passed with the
        // activity.
        mViewModel.floatAdLiveData.observe(this, MainActivityHandler(this, 3))
        mViewModel.popupAdLiveData.observe(this, MainActivityHandler(this, 0))
        mViewModel.noReadCountLiveData.observe(this, MainActivityHandler(this, 4))
        mViewModel.loginPopupLiveData.observe(this, MainActivityHandler(this, 5))
        mViewModel.selectPreviewLiveData.observe(this, MainActivityHandler(this, 1))
        mViewModel.updateInfoLiveData.observe(this, MainActivityHandler(this, 2))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginPopupCloseEvent) {
        // Does nothing when no login popup is set.
        loginPopup?.dismiss()
    }
}
