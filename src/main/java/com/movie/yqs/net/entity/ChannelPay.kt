/*
 * Holds one payment channel's identity, display name, icon, amount limits and extra config.
 */
package com.movie.yqs.net.entity

data class ChannelPay(
    val id: Int,
    val channel: String,
    val method: String,
    val name: String,
    val icon: String,//图标地址
    val min_pay: Int,//最小充值金额
    val max_pay: Int,//最大充值金额
    val extra_config: String,//第三方支付渠道扩展配置
)
