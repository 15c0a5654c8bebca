/*
 * Declares the component that survives configuration changes and sits between the singleton and
 * activity components. Its ActivityComponentBuilderEntryPoint is where each activity component's
 * builder comes from, and the lifecycle entry point exposes its retained lifecycle.
 */
package com.movie.yqs;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;

// Hilt 生成的组件基类（本项目没有 Hilt 注解处理器，按 DaggerApp_HiltComponents_SingletonC$* 写出）。
public abstract class App_HiltComponents$ActivityRetainedC implements ActivityRetainedComponent, GeneratedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

  /**
   * The SavedStateHandleHolder must be given before build.
   */
  interface Builder extends ActivityRetainedComponentBuilder {
    @Override
    Builder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder);

    @Override
    App_HiltComponents$ActivityRetainedC build();
  }
}
