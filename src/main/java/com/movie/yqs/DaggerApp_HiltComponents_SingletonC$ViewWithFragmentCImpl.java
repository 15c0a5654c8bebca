/*
 * Concrete view-with-fragment component: the constructor accepts every ancestor component, the
 * view and an int, but keeps only the fragment component.
 */
package com.movie.yqs;

import android.view.View;

/**
 * View-with-fragment component. Like ViewCImpl it has no bindings; it only keeps its parents.
 */
final class DaggerApp_HiltComponents_SingletonC$ViewWithFragmentCImpl extends App_HiltComponents$ViewWithFragmentC {
  /**
   * This is the only reference held, and nothing in this class reads it.
   */
  private final DaggerApp_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl;

  public DaggerApp_HiltComponents_SingletonC$ViewWithFragmentCImpl(DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl,
      DaggerApp_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl, View view, int ignored) {
    this.fragmentCImpl = fragmentCImpl;
  }
}
