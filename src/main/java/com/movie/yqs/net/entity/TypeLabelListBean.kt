/*
 * Wraps a mutable ArrayList of TypeLabelBean label and value pairs.
 */
package com.movie.yqs.net.entity

import java.util.ArrayList

data class TypeLabelListBean(
    val list: ArrayList<TypeLabelBean>)
