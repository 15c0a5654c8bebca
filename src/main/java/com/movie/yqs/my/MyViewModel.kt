package com.movie.yqs.my

import android.view.View
import androidx.lifecycle.viewModelScope
import com.movie.yqs.ResultMessageHandler
import com.movie.yqs.base.BaseViewModel
import com.movie.yqs.base.SafeMutableLiveData
import com.movie.yqs.net.NetConfig
import com.movie.yqs.net.RetrofitClient
import com.movie.yqs.net.bean.BaseModel
import com.movie.yqs.net.entity.AdInfoBean
import com.movie.yqs.net.entity.ForeverAddressBean
import com.movie.yqs.net.entity.UserInfoBean
import com.movie.yqs.net.entity.VideoPlaybackInfo
import com.movie.yqs.util.DensityUtil
import com.movie.yqs.util.execute

/**
 * Backs the "my" page. Logged-out defaults are in the initial values and in resetUserInfo, so
 * change both together.
 */
class MyViewModel : BaseViewModel() {

    val avatarUrl = SafeMutableLiveData<String>() // 头像URL
    val nickname = SafeMutableLiveData<String>("登陆之后更精彩") // 昵称（默认）
    val points = SafeMutableLiveData<String>("0") // 积分
    val balance = SafeMutableLiveData<String>("0") // 余额
    val phone = SafeMutableLiveData<String>("全球高清独家资源，永久免费")  // 手机号，未登录时显示宣传语
    // 按钮状态
    val loginVisibility = SafeMutableLiveData<Int>(View.GONE)
    val logoutVisibility = SafeMutableLiveData<Int>(View.GONE)
    // 登录状态
    val isLoggedIn = SafeMutableLiveData<Boolean>()
    // 菜单列表
    val userCenterMenuData = SafeMutableLiveData<Any?>()
    // 下方菜单列表
    val menuListData = SafeMutableLiveData<Any?>()
    // 视频历史记录列表
    val videoHistory = SafeMutableLiveData<Any?>()
    // 客服配置（永久地址）
    val foreverAddressData = SafeMutableLiveData<Any?>()
    // 我的页广告
    val adInfoData = SafeMutableLiveData<AdInfoBean?>()
    // 未读消息计数
    val noReadCount = SafeMutableLiveData<Int>()

    fun loadNoReadNotice() {
        // Logged out means no request is sent, so the unread data keeps its last value.
        if (!UserManager.isLoggedIn())  return
        viewModelScope.execute({
            RetrofitClient.getApiService().getNoReadNotice(NetConfig.commonParams())
        }, MyViewModelCallback(this, 3))
    }

    fun loadUserInfo() {
        viewModelScope.execute({
            RetrofitClient.getApiService().getUserInfo(NetConfig.commonParams())
        }, MyViewModelCallback(this, 0), ResultMessageHandler(4))
    }

    /** 同步登陆状态的视频播放进度信息 */
    fun syncVideoHistory() {
        viewModelScope.execute({
            RetrofitClient.getApiService().getVideoHistory(NetConfig.commonParams())
        }, MyViewModelCallback(this, 2))
    }

    /**
     * Not wrapped in execute, so network errors reach the caller, which must handle them.
     */
    suspend fun getForeverAddress():BaseModel<ForeverAddressBean> {
        return RetrofitClient.getApiService().getForeverAddress(NetConfig.commonParams())
    }

    /**
     * The menu and ads load on every refresh. User info, history and notices load only when logged
     * in. Otherwise the fields fall back to the logged-out defaults.
     */
    val refreshListener = object : com.scwang.smart.refresh.layout.listener.OnRefreshListener {
        override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
            // The number given to MyViewModelCallback is different for each request: 0 user info,
            // 1 ads, 2 history, 3 notices, 4 menu.
            viewModelScope.execute({
                RetrofitClient.getApiService().getUserCenterMenu(NetConfig.commonParams())
            }, MyViewModelCallback(this@MyViewModel, 4))
            viewModelScope.execute({
                NetConfig.getAdList("userCenterAd")
            }, MyViewModelCallback(this@MyViewModel, 1))
            // 登录的状态下 获取
            if (UserManager.isLoggedIn()) {
                loadUserInfo()
                syncVideoHistory()
                loadNoReadNotice()
            } else {
                resetUserInfo()
            }
            // 请求各自回调，下拉头在一秒后收起
            refreshLayout.finishRefresh(1000)
        }
    }

    fun loadVideoHistory() {
        val history = PlayProgressSync.getVideoHistoryList()
        if (history.isNotEmpty()) {
            videoHistory.value = history
        } else {
            // An empty local history still publishes a list, never null.
            videoHistory.value = ArrayList<VideoPlaybackInfo>()
        }
    }


    fun resetUserInfo() {
        // 没有登陆的时候
        avatarUrl.value = ""
        nickname.value = "登陆之后更精彩"
        phone.value = "全球高清独家资源，永久免费"
        points.value = "0"
        balance.value = "0"
        isLoggedIn.value = false
        loginVisibility.value = View.GONE
        logoutVisibility.value = View.GONE
        noReadCount.value = 0
    }

    fun bindUserInfo(userInfo: UserInfoBean) {
        avatarUrl.value = userInfo.avatar
        nickname.value = userInfo.nickname
        // For example, point 120 and balance 5 show as "120分" and "5元".
        points.value = "${userInfo.point}分"
        balance.value = "${userInfo.balance}元"
        phone.value = "${DensityUtil.formatPhone(userInfo.phone)} >"
        loginVisibility.value = View.VISIBLE
        logoutVisibility.value = View.VISIBLE
        isLoggedIn.value = true
    }
}
