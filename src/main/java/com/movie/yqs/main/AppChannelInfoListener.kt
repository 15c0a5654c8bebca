package com.movie.yqs.main

class AppChannelInfoListener(val activity: AppChannelActivity) {

    fun showInfo() {
        // Closes the owning activity; nothing is displayed.
        activity.finish()
    }

}
