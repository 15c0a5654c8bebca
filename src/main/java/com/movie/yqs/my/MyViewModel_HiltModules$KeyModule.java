/*
 * Key-module provider for MyViewModel; provide always returns true, and the constructor is
 * private.
 */
package com.movie.yqs.my;

/**
 * Hilt key module of MyViewModel: marks it as a Hilt view model in the activity's key map.
 */
public final class MyViewModel_HiltModules$KeyModule {
  private MyViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
