/*
 * Implements the activity-retained component. It keeps a link to the singleton component and
 * creates activity component builders that carry both components. It also hands out one
 * ActivityRetainedLifecycle. The lifecycle comes from a SwitchingProvider keyed by id, which
 * initialize wraps in a caching provider during construction.
 */
package com.movie.yqs;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

final class DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl extends App_HiltComponents$ActivityRetainedC {
  private final DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  /**
   * Self-reference passed to child builders and providers so they can reach this component.
   */
  private final DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl = this;

  /**
   * Set by initialize inside the constructor, so it is non-null for any method called on a
   * finished instance.
   */
  private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

  public DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl(DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      SavedStateHandleHolder savedStateHandleHolderParam, int ignored) {
    this(singletonCImpl, savedStateHandleHolderParam);
  }

  private DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl(DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      SavedStateHandleHolder savedStateHandleHolderParam) {
    this.singletonCImpl = singletonCImpl;

    // initialize must run after singletonCImpl is assigned, because it passes singletonCImpl into
    // the SwitchingProvider.
    initialize(savedStateHandleHolderParam);

  }

  @SuppressWarnings("unchecked")
  private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
    SwitchingProvider<ActivityRetainedLifecycle> lifecycleProvider = new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0);
    // Caches the lifecycle created on the first get(): the first get() goes to lifecycleProvider
    // and later calls reuse what it returned.
    // Every call to getActivityRetainedLifecycle() goes through this cache, so one component only
    // ever yields one lifecycle.
    this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(lifecycleProvider);
  }

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    // Each call returns a new builder wired to the singleton component and to this retained
    // component.
    return new DaggerApp_HiltComponents_SingletonC$ActivityCBuilder(singletonCImpl, activityRetainedCImpl, 0);
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return provideActivityRetainedLifecycleProvider.get();
  }

  /**
   * Picks what to create from the id fixed at construction: id 0 yields an
   * ActivityRetainedLifecycle and any other id throws AssertionError. Each get builds a new value,
   * so the single-instance guarantee comes only from the wrapper set up in initialize.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    private final DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    private final DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

    private final int id;

    public SwitchingProvider(DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
        DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl, int id) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {
        case 0: // ActivityRetainedLifecycle
        // The unchecked cast holds because id 0 is only ever paired with T as
        // ActivityRetainedLifecycle, as in initialize.
        return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

        default: throw new AssertionError(id);
      }
    }
  }
}
