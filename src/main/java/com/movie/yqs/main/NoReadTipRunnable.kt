/*
 * Running it hides the tvNoRead view of MainActivity and does nothing else.
 */
package com.movie.yqs.main

import android.view.View

/** 未读消息提示显示一段时间后收起 */
class NoReadTipRunnable(private val activity: MainActivity) : Runnable {
    override fun run() {
        activity.mBinding.tvNoRead.visibility = View.GONE
    }
}
