/*
 * Holds one scheduled video whose reservation_state can change locally.
 */
package com.movie.yqs.net.entity

data class ReleaseVideo(
    val videoid: Int,
    val title: String,
    val horizontalurl: String,
    val verticalurl: String,
    val score: String,
    val release_state: Int,
    var reservation_state: Int
){
    /**
     * Flips reservation_state: 0 becomes 1, and any other value becomes 0.
     */
    fun changeReserve(){
        reservation_state = if (reservation_state == 0) 1 else 0
    }

}
