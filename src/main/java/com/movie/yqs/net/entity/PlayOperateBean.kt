package com.movie.yqs.net.entity

/**
 * 播放操作类
 */
data class PlayOperateBean(
    val operate_code: Int
)
