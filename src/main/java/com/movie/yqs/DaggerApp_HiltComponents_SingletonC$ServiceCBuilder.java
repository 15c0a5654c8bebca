/*
 * Builds a service component for one Service under the singleton component. service() must be
 * called before build(), or build throws IllegalStateException.
 */
package com.movie.yqs;

import android.app.Service;

import dagger.internal.Preconditions;

final class DaggerApp_HiltComponents_SingletonC$ServiceCBuilder implements App_HiltComponents$ServiceC.Builder {
  private final DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private Service service;

  /**
   * The int argument is not read; this constructor only serves as the public entry to the private
   * one.
   */
  public DaggerApp_HiltComponents_SingletonC$ServiceCBuilder(DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      int ignored) {
    this(singletonCImpl);
  }

  private DaggerApp_HiltComponents_SingletonC$ServiceCBuilder(DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    this.singletonCImpl = singletonCImpl;
  }

  @Override
  public DaggerApp_HiltComponents_SingletonC$ServiceCBuilder service(Service service) {
    // A null service is rejected here with NullPointerException; calling again replaces the stored
    // service.
    this.service = Preconditions.checkNotNull(service);
    return this;
  }

  @Override
  public App_HiltComponents$ServiceC build() {
    Preconditions.checkBuilderRequirement(service, Service.class);
    return new DaggerApp_HiltComponents_SingletonC$ServiceCImpl(singletonCImpl, service, 0);
  }
}
