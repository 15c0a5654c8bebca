/*
 * Builds a view component for a View hosted in a fragment, linking it to all four ancestors:
 * singleton, activity-retained, activity and fragment. The ancestors are fixed when FragmentCImpl
 * creates the builder. The View must be supplied with view() before build(), which otherwise
 * throws IllegalStateException.
 */
package com.movie.yqs;

import android.view.View;

import dagger.internal.Preconditions;

final class DaggerApp_HiltComponents_SingletonC$ViewWithFragmentCBuilder implements App_HiltComponents$ViewWithFragmentC.Builder {
  private final DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  private final DaggerApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

  /**
   * The fragment component that created this builder, passed on unchanged to the component built
   * here.
   */
  private final DaggerApp_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl;

  private View view;

  /**
   * The int argument is not read; construction forwards to the private constructor.
   */
  public DaggerApp_HiltComponents_SingletonC$ViewWithFragmentCBuilder(DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl,
      DaggerApp_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl, int ignored) {
    this(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
  }

  private DaggerApp_HiltComponents_SingletonC$ViewWithFragmentCBuilder(DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl,
      DaggerApp_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityCImpl = activityCImpl;
    this.fragmentCImpl = fragmentCImpl;
  }

  @Override
  public DaggerApp_HiltComponents_SingletonC$ViewWithFragmentCBuilder view(View view) {
    // A null view fails here with NullPointerException; a later call replaces the stored view.
    this.view = Preconditions.checkNotNull(view);
    return this;
  }

  @Override
  public App_HiltComponents$ViewWithFragmentC build() {
    Preconditions.checkBuilderRequirement(view, View.class);
    // Each build creates a new component, so calling build twice gives two components sharing the
    // same ancestors and view.
    return new DaggerApp_HiltComponents_SingletonC$ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view, 0);
  }
}
