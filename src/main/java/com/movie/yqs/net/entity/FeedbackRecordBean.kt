/*
 * Holds one page of feedback records plus the total page count.
 */
package com.movie.yqs.net.entity

import java.util.ArrayList

data class FeedbackRecordBean(
    val total_page:Int,
    val list:ArrayList<FeedbackRecord>
)
