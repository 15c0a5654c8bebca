/*
 * An empty class whose only member is an empty companion object.
 */
package com.movie.yqs.net.bean

class LoadAction {
    companion object
}
