/*
 * Opens the gift's actionUrl via PayUtils.openUrl; a null url is passed as an empty string, and
 * requireActivity throws if the fragment is detached.
 */
package com.movie.yqs.my.welfare

import com.movie.yqs.net.entity.WelfareResultBean
import com.movie.yqs.util.PayUtils

/** 兑换成功弹窗的“去使用”：打开礼品的跳转地址 */
class ExchangeJumpListener(private val fragment: ShopFragment, private val bean: WelfareResultBean) : () -> Unit {
    override fun invoke() {
        PayUtils.openUrl(fragment.requireActivity(), bean.actionUrl ?: "")
    }
}
