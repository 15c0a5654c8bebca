/*
 * Carries a list of RecordBean entries with the total page count.
 */
package com.movie.yqs.net.entity

import java.util.ArrayList

data class ExchangeRecordBean(val total_page: Int, val list: ArrayList<RecordBean>)
