/*
 * Gives Robolectric tests a plain AppCompatActivity that Hilt fragments can attach to. It exposes
 * an ActivityComponentManager through GeneratedComponentManagerHolder, created lazily on the first
 * request.
 */
package com.movie.yqs

import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/** 测试中承载 Hilt 页面片段的 Activity：像 @AndroidEntryPoint 页面一样持有 Activity 组件。 */
class HiltHostActivity : AppCompatActivity(), GeneratedComponentManagerHolder {
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()
}
