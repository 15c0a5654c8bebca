/*
 * Static entry to the singleton component; it cannot be instantiated, and builder() returns a new
 * builder on each call.
 */
package com.movie.yqs;

/**
 * Entry of the generated component: App builds the singleton component from builder().
 */
public final class DaggerApp_HiltComponents_SingletonC {
  private DaggerApp_HiltComponents_SingletonC() {
  }

  public static DaggerApp_HiltComponents_SingletonC$Builder builder() {
    return new DaggerApp_HiltComponents_SingletonC$Builder(0);
  }
}
