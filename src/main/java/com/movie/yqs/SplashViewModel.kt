package com.movie.yqs

import android.content.Context
import android.os.Build
import android.provider.Settings
import app.cast.CastCallbackWrapper
import app.support.TypedHolder
import com.github.gzuliyujiang.oaid.IGetter
import com.github.gzuliyujiang.oaid.IOAID
import com.github.gzuliyujiang.oaid.OAIDException
import com.movie.yqs.base.BaseViewModel
import com.movie.yqs.my.UserManager

class SplashViewModel : BaseViewModel() {

    fun setRealUrl(context: Context) {
        val oaid: IOAID? = when (Build.MANUFACTURER.lowercase()) {
            "nubia" -> CastCallbackWrapper(context, 2)
            "vivo" -> TypedHolder(context, 2)
            else -> null
        }
        object : IGetter {
            override fun onOAIDGetComplete(result: String) {
                UserManager.storage.encode("device_id", result)
            }

            // 没有 OAID 的设备用 ANDROID_ID
            override fun onOAIDGetError(error: Exception) {
                UserManager.storage.encode("device_id", Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "")
            }
        }.run {
            if (oaid != null && oaid.supported()) oaid.doGet(this) else onOAIDGetError(OAIDException("Unsupported"))
        }
    }
}
