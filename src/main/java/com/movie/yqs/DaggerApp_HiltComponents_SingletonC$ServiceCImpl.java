/*
 * Service component that keeps a link to the singleton component and to itself. The Service given
 * to the constructor is stored in no field, and no injection methods are declared here.
 */
package com.movie.yqs;

import android.app.Service;

final class DaggerApp_HiltComponents_SingletonC$ServiceCImpl extends App_HiltComponents$ServiceC {
  private final DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerApp_HiltComponents_SingletonC$ServiceCImpl serviceCImpl = this;

  public DaggerApp_HiltComponents_SingletonC$ServiceCImpl(DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      Service serviceParam, int ignored) {
    this(singletonCImpl, serviceParam);
  }

  private DaggerApp_HiltComponents_SingletonC$ServiceCImpl(DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      Service serviceParam) {
    this.singletonCImpl = singletonCImpl;


  }
}
