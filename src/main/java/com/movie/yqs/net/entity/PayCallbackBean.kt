/*
 * Payment result record where pay_time is Int but expire_time and create_time are Long.
 */
package com.movie.yqs.net.entity

data class PayCallbackBean(
    val order_no: String,
    val pay_time: Int,
    val expire_time: Long,
    val amount: Float,
    val status: Int,
    val create_time: Long,
    val product_id: Int,
    val product_info: String,
    val remark: String

)
