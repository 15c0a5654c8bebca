/*
 * Builds a view component for a View that belongs to an activity. It carries the singleton,
 * activity-retained and activity components fixed at construction. view() must be called with a
 * non-null View before build().
 */
package com.movie.yqs;

import android.view.View;

import dagger.internal.Preconditions;

final class DaggerApp_HiltComponents_SingletonC$ViewCBuilder implements App_HiltComponents$ViewC.Builder {
  private final DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  private final DaggerApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

  /**
   * Null until view() is called; build checks this field.
   */
  private View view;

  /**
   * The int argument is not read; this constructor just forwards to the private one.
   */
  public DaggerApp_HiltComponents_SingletonC$ViewCBuilder(DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl, int ignored) {
    this(singletonCImpl, activityRetainedCImpl, activityCImpl);
  }

  private DaggerApp_HiltComponents_SingletonC$ViewCBuilder(DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityCImpl = activityCImpl;
  }

  @Override
  public DaggerApp_HiltComponents_SingletonC$ViewCBuilder view(View view) {
    // Throws NullPointerException on null; calling again replaces the stored view.
    this.view = Preconditions.checkNotNull(view);
    return this;
  }

  @Override
  public App_HiltComponents$ViewC build() {
    // Throws IllegalStateException if view() was never called.
    Preconditions.checkBuilderRequirement(view, View.class);
    return new DaggerApp_HiltComponents_SingletonC$ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view, 0);
  }
}
