/*
 * Wraps a mutable ArrayList of Watermark entries as one data object.
 */
package com.movie.yqs.net.entity

data class WatermarkBean(val list: ArrayList<Watermark>)
