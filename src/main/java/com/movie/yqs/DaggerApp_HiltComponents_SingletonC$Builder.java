/*
 * Entry builder for the singleton component; each build call creates a new SingletonCImpl.
 */
package com.movie.yqs;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.Preconditions;

public final class DaggerApp_HiltComponents_SingletonC$Builder {
  public DaggerApp_HiltComponents_SingletonC$Builder(int ignored) {
    this();
  }

  private DaggerApp_HiltComponents_SingletonC$Builder() {
  }

  @Deprecated
  public DaggerApp_HiltComponents_SingletonC$Builder applicationContextModule(
      ApplicationContextModule applicationContextModule) {
    // The module is only null-checked, never stored, and build does not depend on it.
    Preconditions.checkNotNull(applicationContextModule);
    return this;
  }

  public App_HiltComponents$SingletonC build() {
    return new DaggerApp_HiltComponents_SingletonC$SingletonCImpl(0);
  }
}
