/*
 * Collects the one Activity an activity component needs, then builds that component and passes on
 * the singleton and activity-retained parents this builder received when it was constructed.
 * Callers must call activity() before build(), and a builder can be reused.
 */
package com.movie.yqs;

import android.app.Activity;

import java.util.Objects;

final class DaggerApp_HiltComponents_SingletonC$ActivityCBuilder implements App_HiltComponents$ActivityC.Builder {
  private final DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  /**
   * Stays null until activity() is called, and build() checks that it was set.
   */
  private Activity activity;

  // Overload used by the other generated components; the int argument is ignored.
  public DaggerApp_HiltComponents_SingletonC$ActivityCBuilder(DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl, int accessMarker) {
    this(singletonCImpl, activityRetainedCImpl);
  }

  private DaggerApp_HiltComponents_SingletonC$ActivityCBuilder(DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

  @Override
  public DaggerApp_HiltComponents_SingletonC$ActivityCBuilder activity(Activity activity) {
    // A null activity fails here at once with NullPointerException, before build() is ever
    // reached.
    Objects.requireNonNull(activity);
    this.activity = activity;
    return this;
  }

  @Override
  public App_HiltComponents$ActivityC build() {
    // Throws IllegalStateException if activity() was never called, so no component is built
    // without its activity.
    dagger.internal.Preconditions.checkBuilderRequirement(activity, Activity.class);
    return new DaggerApp_HiltComponents_SingletonC$ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity, 0);
  }
}
