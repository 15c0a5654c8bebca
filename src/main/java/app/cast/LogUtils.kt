/*
 * Gathers logging entry points that all pass into logTaggedArray, which emits nothing, and keeps a
 * singly linked chain of interceptors starting at interceptorChain.target and linked through each
 * node's values field; logJson pretty-prints JSON text before logging it.
 */
package app.cast

import android.text.TextUtils

import org.json.JSONArray
import org.json.JSONObject

object LogUtils {

    val interceptorChain = CastCallbackWrapper(0)
    val LINE_SEPARATOR = System.getProperty("line.separator")

    fun addInterceptor(interceptor: KeyframeList) {
        // Appends at the tail: an empty chain takes the interceptor as its head, otherwise the
        // loop follows values links until it reaches a node with none.
        var last = interceptorChain.target as KeyframeList?
        if (last == null) {
            interceptorChain.target = interceptor
            return
        }
        while (true) {
            if (last?.values == null) {
                break
            }
            last = last.values as KeyframeList?
        }
        last?.values = interceptor
    }

    /**
     * @param tag 标签
     * @param message 信息
     */
    fun d(tag: String, message: String) {
        logTagged(tag, message)
    }

    /**
     * @param message 信息
     */
    fun logMessage(message: String) {
        // Uses "/" as the tag and passes no format arguments.
        logTaggedArray("/", message, emptyArray())
    }

    /**
     * @param tag 标签
     * @param message 信息
     */
    fun logTagged(tag: String, message: String, vararg args: Any) {
        logTaggedArray(tag, message, args)
    }

    fun logTaggedArray(tag: String, message: String, args: Array<out Any>) {
        // Produces no output.
    }

    fun logJson(json: String) {
        if (TextUtils.isEmpty(json)) {
            logMessage("json 数据为空！")
            return
        }
        try {
            var result = ""
            // The type is chosen by checking for { before [; text with neither leaves result
            // empty, so an empty string is logged.
            if (json.contains("{")) {
                val jsonObject = JSONObject(json)
                // toString(4) indents each nesting level by four spaces.
                result = jsonObject.toString(4)
            } else if (json.contains("[")) {
                val jsonArray = JSONArray(json)
                result = jsonArray.toString(4)
            }
            logMessage(result)
        } catch (e: Exception) {
            // Logs the cause's message when there is one, otherwise the exception's own message,
            // followed by the raw input on a new line.
            logMessage((e.cause ?: e).message + LINE_SEPARATOR + json)
        }
    }
}
