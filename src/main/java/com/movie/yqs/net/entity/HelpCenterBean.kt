/*
 * Wraps one mutable ArrayList of HelpCenterItem question-and-answer pairs as a value object.
 */
package com.movie.yqs.net.entity

data class HelpCenterBean(
    val list: ArrayList<HelpCenterItem>
)
