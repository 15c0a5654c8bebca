package logging

import android.util.Log

/**
 * 调试日志。
 */
object Logger {
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
