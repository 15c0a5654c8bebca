package com.movie.yqs

import android.content.Context
import android.os.Build
import android.provider.Settings
import app.cast.CastCallbackWrapper
import com.github.gzuliyujiang.oaid.IGetter
import com.github.gzuliyujiang.oaid.IOAID
import com.github.gzuliyujiang.oaid.OAIDException
import com.movie.yqs.base.BaseViewModel

class SplashViewModel : BaseViewModel() {

    var deviceId = ""

    fun setRealUrl(context: Context) {
        val oaid: IOAID? = when (Build.MANUFACTURER.lowercase()) {
            "nubia" -> CastCallbackWrapper(context, 2)
            else -> null
        }
        object : IGetter {
            override fun onOAIDGetComplete(result: String) {
                deviceId = result
            }

            // 没有 OAID 的设备用 ANDROID_ID
            override fun onOAIDGetError(error: Exception) {
                deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
            }
        }.run {
            if (oaid != null && oaid.supported()) oaid.doGet(this) else onOAIDGetError(OAIDException("Unsupported"))
        }
    }
}
