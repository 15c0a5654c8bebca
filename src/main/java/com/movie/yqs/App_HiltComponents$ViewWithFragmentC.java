/*
 * Declares the component for views inside a fragment, a child of the fragment component; its
 * builder takes the View, and nothing is injected through it.
 */
package com.movie.yqs;

import android.view.View;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

// Hilt 生成的组件基类（本项目没有 Hilt 注解处理器，按 DaggerApp_HiltComponents_SingletonC$* 写出）。
public abstract class App_HiltComponents$ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
  interface Builder extends ViewWithFragmentComponentBuilder {
    @Override
    Builder view(View view);

    @Override
    App_HiltComponents$ViewWithFragmentC build();
  }
}
