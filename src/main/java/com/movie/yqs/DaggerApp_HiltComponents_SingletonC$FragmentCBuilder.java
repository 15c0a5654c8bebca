/*
 * Builds a fragment component from a Fragment plus the singleton, activity-retained and activity
 * components it sits under. The three parent components are fixed at construction. The fragment
 * must be set with fragment() before build().
 */
package com.movie.yqs;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

final class DaggerApp_HiltComponents_SingletonC$FragmentCBuilder implements App_HiltComponents$FragmentC.Builder {
  private final DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  private final DaggerApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

  /**
   * Stays null until fragment() is called; build checks it.
   */
  private Fragment fragment;

  /**
   * The trailing int is not read; construction goes straight to the private constructor.
   */
  public DaggerApp_HiltComponents_SingletonC$FragmentCBuilder(DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl, int ignored) {
    this(singletonCImpl, activityRetainedCImpl, activityCImpl);
  }

  private DaggerApp_HiltComponents_SingletonC$FragmentCBuilder(DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityCImpl = activityCImpl;
  }

  @Override
  public DaggerApp_HiltComponents_SingletonC$FragmentCBuilder fragment(Fragment fragment) {
    // A null fragment fails here with NullPointerException; a later call replaces an earlier
    // fragment.
    this.fragment = Preconditions.checkNotNull(fragment);
    return this;
  }

  @Override
  public App_HiltComponents$FragmentC build() {
    // Guards against calling build before fragment(): throws IllegalStateException when no
    // fragment was set.
    Preconditions.checkBuilderRequirement(fragment, Fragment.class);
    return new DaggerApp_HiltComponents_SingletonC$FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment, 0);
  }
}
