/*
 * Sets up process-wide services in onCreate and owns the single Hilt component, which is built
 * lazily on first use and returned by generatedComponent.
 */
package com.movie.yqs

import android.app.Application
import app.support.TypedHolder
import com.hjq.toast.Toaster
import com.movie.yqs.view.gloading.StateViewAdapter
import com.tencent.mmkv.MMKV
import dagger.hilt.internal.GeneratedComponentManager

/**
 * 应用入口：初始化存储、Toast 和 Hilt 组件。
 */
class App : Application(), GeneratedComponentManager<Any> {

    /** Hilt 单例组件：页面的 ViewModel 由它的工厂创建。 */
    val component by lazy { DaggerApp_HiltComponents_SingletonC.builder().build() }

    override fun generatedComponent(): Any = component

    override fun onCreate() {
        super.onCreate()
        instance = this
        MMKV.initialize(this)
        Toaster.init(this)
        // Gloading 的默认状态视图
        TypedHolder.getInstance().value = StateViewAdapter()
        component.injectApp(this)
    }

    companion object {
        /**
         * Renamed so its JVM getter does not clash with getInstance below.
         */
        @get:JvmName("instanceField")
        lateinit var instance: App

        @JvmStatic
        fun getInstance(): App = instance
    }
}
