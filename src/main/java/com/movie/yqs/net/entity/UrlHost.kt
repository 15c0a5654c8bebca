/*
 * Wraps a read-only list of URL strings; the empty class body adds no behaviour.
 */
package com.movie.yqs.net.entity

class UrlHost (val url: List<String>)
{
}
