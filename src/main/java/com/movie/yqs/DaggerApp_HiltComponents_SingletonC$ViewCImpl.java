/*
 * View component under an activity. It keeps links to its three ancestor components and to itself,
 * and declares no injection or factory methods of its own.
 */
package com.movie.yqs;

import android.view.View;

final class DaggerApp_HiltComponents_SingletonC$ViewCImpl extends App_HiltComponents$ViewC {
  private final DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  private final DaggerApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

  private final DaggerApp_HiltComponents_SingletonC$ViewCImpl viewCImpl = this;

  /**
   * Public constructor; its trailing int is not read and it forwards to the private one.
   */
  public DaggerApp_HiltComponents_SingletonC$ViewCImpl(DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl, View viewParam, int ignored) {
    this(singletonCImpl, activityRetainedCImpl, activityCImpl, viewParam);
  }

  /**
   * The View argument is accepted but not stored; only the three parent links are assigned.
   */
  private DaggerApp_HiltComponents_SingletonC$ViewCImpl(DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl, View viewParam) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityCImpl = activityCImpl;


  }
}
