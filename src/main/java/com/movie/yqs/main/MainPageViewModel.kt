/*
 * Holds the main page's state as LiveData and issues its network calls. Each request method starts
 * a call in viewModelScope through ImageLoader.launchRequest, passing MainPageCallback or
 * ResultMessageHandler handlers built with an integer. The suspend methods wait a fixed time
 * before reporting the channel, device details or failing domains. executeTask keeps a persisted
 * count and timestamp between calls, and startTimer reports once a minute until its coroutine is
 * cancelled.
 */
package com.movie.yqs.main

import androidx.lifecycle.viewModelScope
import com.movie.yqs.ResultMessageHandler
import com.movie.yqs.base.BaseViewModel
import com.movie.yqs.base.SafeMutableLiveData
import com.movie.yqs.my.AppConfig
import com.movie.yqs.my.UserManager
import com.movie.yqs.net.ApiServices
import com.movie.yqs.net.NetConfig
import com.movie.yqs.net.entity.AdInfoBean
import com.movie.yqs.net.entity.HeaderBean
import com.movie.yqs.util.ImageLoader
import device.DeviceInfo
import kotlinx.coroutines.delay
import app.cast.LogUtils

class MainPageViewModel : BaseViewModel() {
    /**
     * Nothing in this class sets these fields; the request methods hand this view model to
     * MainPageCallback instead.
     */
    val loginPopupLiveData = SafeMutableLiveData<Boolean?>()
    val homeAdInfoLiveData = SafeMutableLiveData<Int?>()
    val headerConfigLiveData = SafeMutableLiveData<HeaderBean?>()
    val bannerAdLiveData = SafeMutableLiveData<ArrayList<AdInfoBean>?>()
    val popupAdLiveData = SafeMutableLiveData<ArrayList<AdInfoBean>?>()
    val textAdLiveData = SafeMutableLiveData<Any?>()
    val floatAdLiveData = SafeMutableLiveData<Any?>()
    val updateInfoLiveData = SafeMutableLiveData<Any?>()
    val noReadCountLiveData = SafeMutableLiveData<Any?>()
    val selectPreviewLiveData = SafeMutableLiveData<Any?>()

    fun getHeaderConfig() {

        ImageLoader.launchRequest(viewModelScope, {
            ApiServices.getHomePageService().getHeaderConfig(NetConfig.commonParams())
        }, MainPageCallback(this, 1), ResultMessageHandler(3))

    }

    fun getHomeAdInfo() {
        ImageLoader.launchRequest(viewModelScope, {
            ApiServices.getHomePageService().getHomeAdInfo(NetConfig.commonParams())
        }, MainPageCallback(this, 0))
    }


    /**
     * This is the only request here that passes two MainPageCallback handlers.
     */
    fun checkAppUpdate() {
        ImageLoader.launchRequest(viewModelScope, {
            ApiServices.getUserService().checkAppUpdate(NetConfig.commonParams())
        }, MainPageCallback(this, 3), MainPageCallback(this, 4))
    }

    fun checkBiz() {
        ImageLoader.launchRequest(viewModelScope, {
            val channelCode = AppConfig.channel
            val params = NetConfig.commonParams()
            // channel_code is added on top of the common params from commonParams.
            params["channel_code"] = channelCode
            ApiServices.getUserService().checkBiz(params)
        }, ResultMessageHandler(2))
    }

    fun getNoReadNoticeData() {
        ImageLoader.launchRequest(viewModelScope, {
            ApiServices.getUserService().getNoReadNotice(NetConfig.commonParams())
        }, MainPageCallback(this, 2))
    }

    private var lastRecordTime = 0L
    internal var isFirstLoad = true

    //延迟上报渠道信息
    suspend fun delayReportChannel() {
        delay(2000)
        try {
            val channelCode = AppConfig.channel
            NetConfig.reportChannel(channelCode)
        } catch (e: Exception) {
            LogUtils.d("avg", "---------report error:${e}")
        }
    }
    //延迟上报手机信息
    suspend fun delayReportDeviceInfo() {
        delay(5000)
        // Null device values become empty strings, so reportGpu always gets four non-null strings.
        val gpu = DeviceInfo.gpu ?: ""
        val width = DeviceInfo.width ?: ""
        val height = DeviceInfo.height ?: ""
        val version = DeviceInfo.version ?: ""
        // Only the report is guarded; a failure is logged, not rethrown.
        try {
            LogUtils.d("avg", "---gpu:${gpu}---width:${width}---height:${height}----version:${version}")
            NetConfig.reportGpu(gpu, width, height, version)
        } catch (e: Exception) {
            LogUtils.d("avg", "---------report error:${e}")
        }
    }

    internal var hasNewVersion = false
    //距上次记录超过30分钟时上报累计值，否则只累加
    suspend fun executeTask() {
        val now = System.currentTimeMillis()
        val dataStorageStore = UserManager.getDataStorageStore()
        // lastRecordTime is reloaded from storage on each call, so its in-memory value only
        // matters within one run.
        lastRecordTime = dataStorageStore.decodeLong("last_record_time", now)
        taskCount = dataStorageStore.decodeInt("task_count", taskCount)
        // A stored negative count stops the method before anything is reported or written.
        if (taskCount < 0) {
            return
        }
        // Example: stored time 40 minutes ago gives 2,400,000 ms, more than 1,800,000, so the
        // count is reported. Stored 10 minutes ago with count 40 gives 60, and the timestamp moves
        // to now. The timestamp is refreshed on every call inside the window, so a report needs 30
        // minutes between calls.
        if (now - lastRecordTime > 1800000L) {
            val result = NetConfig.reportTask(taskCount)
            // On any other code nothing is written, so the same count is reported again next call.
            if (result.code == 200) {
                taskCount = 20
                dataStorageStore.encode("task_count", taskCount)
                dataStorageStore.encode("last_record_time", now)
            }
        } else {
            dataStorageStore.encode("last_record_time", now)
            taskCount += 20
            dataStorageStore.encode("task_count", taskCount)
        }

    }

    /**
     * 上报域名不可用
     * @param url  域名列表
     */
    suspend fun reportDomainError(url: List<String>) {
        // No catch here, so a failed report reaches the caller.
        delay(2000)
        ApiServices.getHomePageService().reportDomainError(NetConfig.commonParams().apply {
            put("domains", url)
        })
    }

    /**
     * Starts at 20 and serves as the default when no count is stored.
     */
    private var taskCount: Int = 20
    //统计心跳
    suspend fun startTimer() {
        // The loop only ends when its coroutine is cancelled at the delay.
        while (true) {
            try {
                NetConfig.reportTask(60)
            } catch (e: Exception) {
                //上报失败时等下一次再报
            }
            delay(60 * 1000)
        }
    }

}
