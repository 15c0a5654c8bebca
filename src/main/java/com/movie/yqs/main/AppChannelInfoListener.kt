/*
 * Finishes the held AppChannelActivity whenever onInfoCollected is called.
 */
package com.movie.yqs.main

class AppChannelInfoListener(val activity: AppChannelActivity) {

    fun onInfoCollected() {
        activity.finish()
    }

}
