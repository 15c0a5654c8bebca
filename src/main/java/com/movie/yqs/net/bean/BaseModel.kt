/*
 * Wraps an API reply: the payload in data, plus a status code and msg text.
 */
package com.movie.yqs.net.bean

data class BaseModel<T>(
    val `data`: T,
    val code: Int,
    val msg: String
) {
    fun body(): T? = data

    fun message(): String = msg
}
