/*
 * The outcome of the exchange comes back to ShopFragment through the shared view model's
 * welfareResult.
 */
package com.movie.yqs.my.welfare

import com.movie.yqs.net.entity.GiftBean

/** 已是 VIP 时确认延长后再兑换 */
class VipExchangeConfirmListener(private val fragment: ShopFragment, private val item: GiftBean) : () -> Unit {
    override fun invoke() {
        fragment.welfareViewModelLazy().value.exchange(item)
    }
}
