/*
 * Declares the application-wide root component, which hands out the builders for retained-activity
 * and service components and the FragmentGetContextFix entry point.
 */
package com.movie.yqs;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

// Hilt 生成的组件基类（本项目没有 Hilt 注解处理器，按 DaggerApp_HiltComponents_SingletonC$* 写出）。
public abstract class App_HiltComponents$SingletonC implements SingletonComponent, GeneratedComponent,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint {
  /**
   * Called from App.onCreate after the other setup steps.
   */
  public abstract void injectApp(App app);
}
