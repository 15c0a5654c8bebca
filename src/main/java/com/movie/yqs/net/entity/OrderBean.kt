/*
 * Immutable record of one order, where amount is a String and both timestamps are Long.
 */
package com.movie.yqs.net.entity

data class OrderBean(
    val id: Int,
    val order_no: String,
    val order_type: Int,
    val amount: String,
    val status: Int,
    val pay_channel: String,
    val pay_method: String,
    val create_time: Long,
    val pay_time: Long,
    val product_id: Int,
    val product_info: String,
)
