/*
 * loadBaseUrl starts a round that probes every API line at once. SplashViewModelLoadNewBaseUrl
 * handles the results: it sets the base URL and calls loadConfig, or calls onLinesFailed, which
 * retries until MAX_ATTEMPTS rounds have failed. The config then starts separate probe rounds for
 * the photo and ad domains. The probe callbacks run on an IO thread, which is why all state goes
 * out through SafeMutableLiveData.
 */
package com.movie.yqs

import android.content.Context
import android.os.Build
import android.provider.Settings
import app.cast.CastCallbackWrapper
import app.support.TypedHolder
import com.github.gzuliyujiang.oaid.IGetter
import com.github.gzuliyujiang.oaid.IOAID
import com.github.gzuliyujiang.oaid.OAIDException
import androidx.lifecycle.viewModelScope
import com.movie.yqs.base.BaseViewModel
import com.movie.yqs.base.SafeMutableLiveData
import com.movie.yqs.my.AppConfig
import com.movie.yqs.my.UserManager
import com.movie.yqs.net.ApiServices
import com.movie.yqs.net.NetConfig
import com.movie.yqs.net.entity.AppConfigBean
import com.movie.yqs.net.entity.PingResult
import com.movie.yqs.util.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 启动页：检测各 API 线路取最快的一条，加载 App 配置，选出图片域名和广告域名，显示开屏广告并倒计时。
 * 线路来自设置 "yqs.api.lines"（逗号分隔），没有设置时为 NetConfig 的当前地址（本机服务）。
 */
class SplashViewModel : BaseViewModel() {

    val officialUrl = SafeMutableLiveData<String?>()
    val skipLiveData = SafeMutableLiveData<Boolean>()
    val imageUrlLiveData = SafeMutableLiveData<String>()
    /**
     * Becomes true when the config reply is null, the config request errors, or the last retry
     * round fails.
     */
    val failedLiveData = SafeMutableLiveData<Boolean>()
    val progressLiveData = SafeMutableLiveData<Int>()
    val progressTextLiveData = SafeMutableLiveData<String>()

    // 已点击跳过：再次点击或倒计时结束都不再跳转
    var skipped = false
    // 本轮检测已失败的次数
    var attempt = 0
    // 开屏广告的跳转地址
    var adUrl = ""

    /**
     * Reads the device id and clears the old ad and photo domains before a round starts;
     * loadAdImage builds relative image paths on AppConfig.adUrl.
     */
    fun loadBaseUrl() {
        readDeviceId(App.instance)
        AppConfig.adUrl = ""
        AppConfig.photoUrl = ""
        loadNewBaseUrl(apiLines())
    }

    /**
     * Example: a property of " a, b,,c " yields a, b and c. A property that is set but holds only
     * commas and spaces yields an empty list, because the default applies only when the property
     * is absent.
     */
    private fun apiLines(): List<String> =
        System.getProperty("yqs.api.lines")?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }
            ?: listOf(NetConfig.getBaseUrl())

    private fun loadNewBaseUrl(lines: List<String>) {
        ping(lines, PhotoUrlPicker(this, 0), PhotoUrlPicker(this, 1))
    }

    /** 线路检测结束且没有可用线路：再试，次数用完后通知失败 */
    fun onLinesFailed() {
        // Counted before the check, so with MAX_ATTEMPTS 3 the first two failures start new rounds
        // and the third posts failure. Nothing in this class resets attempt.
        attempt++
        if (attempt < MAX_ATTEMPTS) {
            loadNewBaseUrl(apiLines())
        } else {
            failedLiveData.postValue(true)
        }
    }

    fun loadConfig() {
        ImageLoader.launchRequest(viewModelScope, { ApiServices.getUserService().getAppConfig(NetConfig.commonParams()) }, { config ->
            if (config == null) {
                failedLiveData.postValue(true)
            } else {
                onConfig(config)
            }
        }, { msg ->
            ResultMessageHandler(0).invoke(msg)
            failedLiveData.postValue(true)
        })
    }

    /**
     * Both URLs are persisted in UserManager.storage as well as set in AppConfig. The two ping
     * calls start independent rounds, each with its own first-reachable flag.
     */
    private fun onConfig(config: AppConfigBean) {
        UserManager.storage.encode("official_url", config.official_url)
        UserManager.storage.encode("customer_service_url", config.customer_service_url)
        AppConfig.officialSiteUrl = config.official_url
        AppConfig.customerServiceUrl = config.customer_service_url
        AppConfig.telegramAccount = config.telegram_url
        AppConfig.telegramAddress = config.telegram_url
        AppConfig.businessContact = config.telegram_sw_url
        officialUrl.postValue(config.official_url)
        ping(config.photo_domain, ResultMessageHandler(1), PhotoUrlPicker(config, 4))
        ping(config.ad_domain, AdUrlPicker(this, config), AdUrlPicker(config, this))
    }

    /** 开屏广告图（广告域名下）及其跳转地址，显示 start_ad_show_time 秒后自动进入主页 */
    fun loadAdImage(config: AppConfigBean) {
        val ad = config.start_ad
        adUrl = ad.action_url
        if (ad.file.isNotEmpty()) {
            // A file starting with http is used as it is; otherwise exactly one slash joins it to
            // the ad domain, so domain A/ and file /b.jpg give A/b.jpg.
            imageUrlLiveData.postValue(if (ad.file.startsWith("http")) ad.file else AppConfig.adUrl.trimEnd('/') + "/" + ad.file.trimStart('/'))
        }
        viewModelScope.launch {
            // With start_ad_show_time 3 the step runs for 3, 2 and 1, a second apart, then for 0;
            // a value of 0 or less goes straight to 0.
            for (second in config.start_ad_show_time downTo 1) {
                PhotoUrlPicker(this@SplashViewModel, 3).invoke(second)
                delay(1000)
            }
            PhotoUrlPicker(this@SplashViewModel, 2).invoke(0)
            SplashTaskRunner(this@SplashViewModel, 2).invoke()
        }
    }

    /**
     * 同时请求每个地址：第一个有应答的交给 onFastSuccess，全部结束后把结果（按列表顺序）交给 onAllComplete。
     */
    private fun ping(urls: List<String>, onFastSuccess: (Any?) -> Any?, onAllComplete: (Any?) -> Any?) {
        // Makes at most one reachable result per round trigger onFastSuccess, even when probes
        // finish together.
        val first = AtomicBoolean(false)
        // Uses the IO dispatcher because pingOne blocks; each async inherits it, so the probes
        // overlap.
        viewModelScope.launch(Dispatchers.IO) {
            val results = urls.map { url ->
                async {
                    val result = pingOne(url)
                    if (result.isReachable && first.compareAndSet(false, true)) onFastSuccess(result)
                    result
                }
            }.awaitAll()
            // awaitAll keeps list order, not finish order; an empty url list skips onFastSuccess
            // and passes an empty list here.
            onAllComplete(results)
        }
    }

    private fun pingOne(url: String): PingResult {
        val start = System.currentTimeMillis()
        return try {
            // Any HTTP reply, error statuses included, counts as reachable; only an exception
            // marks a line as down.
            pingClient.newCall(Request.Builder().url(url).build()).execute().close()
            PingResult(url, true, System.currentTimeMillis() - start)
        } catch (e: Exception) {
            PingResult(url, false, error = e.toString())
        }
    }

    companion object {
        const val MAX_ATTEMPTS = 3

        /**
         * Shared by all instances; its 3-second connect and read limits bound how long a dead line
         * holds a probe.
         */
        private val pingClient = OkHttpClient.Builder()
            .connectTimeout(3, TimeUnit.SECONDS).readTimeout(3, TimeUnit.SECONDS).build()
    }

    fun readDeviceId(context: Context) {
        val oaid: IOAID? = when (Build.MANUFACTURER.lowercase()) {
            "nubia" -> CastCallbackWrapper(context, 2)
            "vivo" -> TypedHolder(context, 2)
            else -> null
        }
        object : IGetter {
            // 取到设备 id 时记下 uuid_success，非官方渠道的主页据此上报渠道
            override fun onOAIDGetComplete(result: String) {
                UserManager.storage.encode("device_id", result)
                UserManager.storage.encode("uuid_success", result.isNotEmpty())
            }

            // 没有 OAID 的设备用 ANDROID_ID
            override fun onOAIDGetError(error: Exception) {
                // A missing ANDROID_ID becomes an empty string, which stores uuid_success as
                // false.
                onOAIDGetComplete(Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "")
            }
        }.run {
            if (oaid != null && oaid.supported()) oaid.doGet(this) else onOAIDGetError(OAIDException("Unsupported"))
        }
    }
}
