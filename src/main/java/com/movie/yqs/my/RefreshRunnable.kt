package com.movie.yqs.my

/** 我的页可见一秒后，从服务器同步观看记录 */
class RefreshRunnable(private val fragment: MyPageFragment) : Runnable {
    override fun run() {
        // Skips the sync when the fragment is no longer attached.
        if (fragment.isAdded) fragment.mViewModel.syncVideoHistory()
    }
}
