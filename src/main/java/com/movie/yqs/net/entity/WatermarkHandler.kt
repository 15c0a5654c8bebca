/*
 * Pairs a fixed IntRange with an initially empty, mutable list of Int values.
 */
package com.movie.yqs.net.entity

import kotlin.ranges.IntRange

class WatermarkHandler(val interval: IntRange) {
    val watermarkList = ArrayList<Int>()
}
