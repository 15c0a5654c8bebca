/*
 * A process-wide mutable holder. Every field starts at a fixed default and keeps it until other
 * code assigns it, and nothing here keeps values across restarts.
 */
package com.movie.yqs.my

import com.movie.yqs.net.entity.NavigationItems

/**
 * In-memory app settings: the domains picked at startup and the values taken from the server
 * config. The channel comes from the "yqs.channel" setting.
 */
object AppConfig {
    // 启动时选出的图片域名和广告域名，以及不可用的备用域名
    var photoUrl: String = ""
    var adUrl: String = ""
    val backupUrls: MutableList<String> = ArrayList()

    // 当前线路域名及全部域名
    var domain: String = ""
    var domainList: List<String> = ArrayList()

    var customerServiceUrl: String = ""
    var officialSiteUrl: String = ""
    var telegramAccount: String = ""
    var telegramAddress: String = ""
    var businessContact: String = ""
    var sharePoints: String = ""

    var isBlocked: Boolean = false
    var hideCastRead: Boolean = false

    // 悬浮广告：关闭后不再显示
    var floatingEnabled: Boolean = true

    // 底部导航配置
    var bottomNavigation: List<NavigationItems>? = null

    // 投屏码及保存时间
    var pushCode: String = ""
    var pushTime: Long = 0L

    /**
     * Read again on each access from the JVM system property. An unset property gives the fixed
     * default, so the non-null assertion never throws.
     */
    val channel: String get() = System.getProperty("yqs.channel", "guanfang")!!
}
