/*
 * Collects the SavedStateHandleHolder an activity-retained component needs, then builds one tied
 * to the shared singleton component. savedStateHandleHolder must be called before build.
 */
package com.movie.yqs;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

final class DaggerApp_HiltComponents_SingletonC$ActivityRetainedCBuilder implements App_HiltComponents$ActivityRetainedC.Builder {
  private final DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * The int argument is not read; this public constructor only forwards to the private one.
   */
  public DaggerApp_HiltComponents_SingletonC$ActivityRetainedCBuilder(DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      int ignored) {
    this(singletonCImpl);
  }

  private DaggerApp_HiltComponents_SingletonC$ActivityRetainedCBuilder(DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    this.singletonCImpl = singletonCImpl;
  }

  @Override
  public DaggerApp_HiltComponents_SingletonC$ActivityRetainedCBuilder savedStateHandleHolder(
      SavedStateHandleHolder savedStateHandleHolder) {
    // Rejects null right away with a NullPointerException, so a missing holder fails at the setter
    // instead of inside the component.
    this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
    return this;
  }

  @Override
  public App_HiltComponents$ActivityRetainedC build() {
    // Throws IllegalStateException if savedStateHandleHolder was never called.
    Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
    return new DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder, 0);
  }
}
