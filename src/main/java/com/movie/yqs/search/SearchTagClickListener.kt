package com.movie.yqs.search

/**
 * 频道标题点击：index 为点中的频道下标。
 */
interface SearchTagClickListener {
    fun onTagClick(index: Int)
}
