/*
 * Root component of the hierarchy. It creates builders for activity-retained and service
 * components, each wired back to this instance. injectApp has an empty body, and
 * getDisableFragmentGetContextFix returns an empty immutable set.
 */
package com.movie.yqs;

import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

import java.util.Set;

final class DaggerApp_HiltComponents_SingletonC$SingletonCImpl extends App_HiltComponents$SingletonC {
  /**
   * Self-reference passed into every child builder created here.
   */
  private final DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = this;

  public DaggerApp_HiltComponents_SingletonC$SingletonCImpl(int ignored) {
    this();
  }

  private DaggerApp_HiltComponents_SingletonC$SingletonCImpl() {


  }

  @Override
  public void injectApp(App app) {
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return ImmutableSet.<Boolean>of();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Returns a new builder on each call; every activity-retained component built from it shares
    // this singleton.
    return new DaggerApp_HiltComponents_SingletonC$ActivityRetainedCBuilder(singletonCImpl, 0);
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new DaggerApp_HiltComponents_SingletonC$ServiceCBuilder(singletonCImpl, 0);
  }
}
