/*
 * Declares the service-level Hilt component, reached through the singleton's
 * ServiceComponentBuilderEntryPoint; its builder takes the Service, and it declares no injection
 * methods.
 */
package com.movie.yqs;

import android.app.Service;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

// Hilt 生成的组件基类（本项目没有 Hilt 注解处理器，按 DaggerApp_HiltComponents_SingletonC$* 写出）。
public abstract class App_HiltComponents$ServiceC implements ServiceComponent, GeneratedComponent {
  interface Builder extends ServiceComponentBuilder {
    @Override
    Builder service(Service service);

    @Override
    App_HiltComponents$ServiceC build();
  }
}
