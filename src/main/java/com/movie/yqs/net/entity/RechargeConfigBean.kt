/*
 * Groups recharge price options, member benefits and points settings in one response.
 */
package com.movie.yqs.net.entity

data class RechargeConfigBean(
    val rechargeConfigs: ArrayList<PriceConfigBean>,
    val memberBenefits: ArrayList<BenefitBean>,
    val pointsConfig: ArrayList<PointsConfigBean>
)
