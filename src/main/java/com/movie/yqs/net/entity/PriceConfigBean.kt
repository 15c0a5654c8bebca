/*
 * Immutable price option whose derived amounts divide the stored integers by 100.
 */
package com.movie.yqs.net.entity

data class PriceConfigBean(
    val id: Int,
    val title: String,
    val day: Int,
    val money: Int,
    val real_money: Int,
    val remark: String,
    val icon: String
){
    /**
     * Subtracts before dividing, and integer division truncates: money 2999 and real_money 2000
     * give 999 / 100 = 9.
     */
    val differenceMoney : Int
        get() = (money - real_money) / 100
    val handlerMoney : Int
        get() = money / 100
    val handlerRealMoney : Int
        get() = real_money / 100
}
