/*
 * Cannot be instantiated; provide returns true on every call.
 */
package com.movie.yqs;

/**
 * Hilt key module of SplashViewModel: marks it as a Hilt view model in the activity's key map.
 */
public final class SplashViewModel_HiltModules$KeyModule {
  private SplashViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
