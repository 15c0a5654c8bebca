/*
 * Five tab views are inflated in a fixed order, and that order is the index used everywhere. Tab i
 * matches codes[i] and is the position passed to onSwitchPage. Config can hide tabs but never
 * removes them, so indices stay stable. selectTab moves the selected state and notifies the single
 * listener.
 */
package com.movie.yqs.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.movie.yqs.R
import com.movie.yqs.find.ViewClickListener
import com.movie.yqs.my.AppConfig

/**
 * 主页底部导航：首页、片库、发现、预告、我的。有底部导航配置时按 code 显示配置的名称，
 * 配置里没有的项隐藏。点击由 ViewClickListener(10) 转成 selectTab。
 */
class MainBottom @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface SwitchPageOnClickListener {
        fun onSwitchPage(position: Int)
    }

    private var switchPageListener: SwitchPageOnClickListener? = null
    private val tabs: List<View>

    init {
        orientation = HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.view_main_bottom, this, true)
        // The order here must match codes below.
        tabs = listOf(R.id.ll_home, R.id.ll_video_filter, R.id.ll_find, R.id.ll_video_preview, R.id.ll_my).map { findViewById(it) }
        val codes = listOf("home", "filter", "find", "preview", "me")
        // Read once during init, so a config that arrives later does not rename or hide the tabs
        // of an already built MainBottom. A null or empty config leaves all five visible with
        // their layout names.
        AppConfig.bottomNavigation?.takeIf { it.isNotEmpty() }?.let { items ->
            tabs.forEachIndexed { i, tab ->
                val item = items.firstOrNull { it.code == codes[i] }
                tab.visibility = if (item == null) View.GONE else View.VISIBLE
                // The tab's second child is taken as its title TextView. A layout with another
                // view there throws a ClassCastException.
                item?.let { ((tab as ViewGroup).getChildAt(1) as TextView).text = it.name }
            }
        }
        val clickListener = ViewClickListener(this, 10)
        tabs.forEach { tab -> tab.setOnClickListener { clickListener.invoke(it) } }
        // Home starts selected without calling the listener, which cannot be set yet during init.
        tabs[0].isSelected = true
    }

    fun setOnSwitchPageOnClickListener(listener: SwitchPageOnClickListener) {
        switchPageListener = listener
    }

    /** 选中第 index 项并切换到对应页面 */
    fun selectTab(index: Int) {
        // An out-of-range index is ignored. A hidden tab can still be selected by its index.
        if (index !in tabs.indices) return
        tabs.forEachIndexed { i, tab -> tab.isSelected = i == index }
        switchPageListener?.onSwitchPage(index)
    }
}
