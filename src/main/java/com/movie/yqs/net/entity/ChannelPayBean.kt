/*
 * Wraps a list of ChannelPay entries as one response body.
 */
package com.movie.yqs.net.entity

import java.util.ArrayList

data class ChannelPayBean(
    val list:ArrayList<ChannelPay>
)
