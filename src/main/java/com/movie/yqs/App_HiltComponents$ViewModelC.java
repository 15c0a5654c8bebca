/*
 * Declares the per-ViewModel Hilt component; HiltViewModelFactory uses its
 * ViewModelFactoriesEntryPoint to find the view model providers.
 */
package com.movie.yqs;

import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

// Hilt 生成的组件基类（本项目没有 Hilt 注解处理器，按 DaggerApp_HiltComponents_SingletonC$* 写出）。
public abstract class App_HiltComponents$ViewModelC implements ViewModelComponent, GeneratedComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint {
  /**
   * Both the SavedStateHandle and the ViewModelLifecycle are given before build.
   */
  interface Builder extends ViewModelComponentBuilder {
    @Override
    Builder savedStateHandle(SavedStateHandle handle);

    @Override
    Builder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle);

    @Override
    App_HiltComponents$ViewModelC build();
  }
}
