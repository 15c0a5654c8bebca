/*
 * Declares the view-level Hilt component under the activity component; its builder takes the View
 * before build, and it declares no injection methods.
 */
package com.movie.yqs;

import android.view.View;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

// Hilt 生成的组件基类（本项目没有 Hilt 注解处理器，按 DaggerApp_HiltComponents_SingletonC$* 写出）。
public abstract class App_HiltComponents$ViewC implements ViewComponent, GeneratedComponent {
  interface Builder extends ViewComponentBuilder {
    @Override
    Builder view(View view);

    @Override
    App_HiltComponents$ViewC build();
  }
}
