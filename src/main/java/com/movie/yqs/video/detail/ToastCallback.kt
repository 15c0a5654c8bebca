/*
 * One function type whose caseId picks what it does: cases 0 and 1 show the push success and
 * failure toasts, and the other cases return Unit, a string form, a dispatcher cast or 500L.
 */
package com.movie.yqs.video.detail

import com.hjq.toast.Toaster
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher

class ToastCallback(val caseId: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                Toaster.show("已推送至电视Tv")
            }
            1 -> {
                // The cast runs first, so a failure value that is not a String throws
                // ClassCastException before any toast shows.
                p1 as String
                Toaster.show("推送失败，请重新尝试")
            }
            2 -> Unit
            3 -> {
                p1 as String
                Unit
            }
            // The !! throws NullPointerException on a null input, and so does the else branch.
            4 -> p1!!.toString()
            5 -> p1 as? CoroutineDispatcher
            6 -> p1 as? ExecutorCoroutineDispatcher
            7 -> 500L
            else -> p1!!.toString()
        }
    }
}
