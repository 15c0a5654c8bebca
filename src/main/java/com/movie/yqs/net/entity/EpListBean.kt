/*
 * Wraps a list of EpInfoBean resolution entries under ep_detail_list.
 */
package com.movie.yqs.net.entity

import java.util.ArrayList

data class EpListBean(val ep_detail_list: ArrayList<EpInfoBean>)
