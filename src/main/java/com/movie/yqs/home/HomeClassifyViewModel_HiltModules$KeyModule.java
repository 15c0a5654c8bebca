/*
 * Key-module provider for HomeClassifyViewModel; provide always returns true, and the private
 * constructor blocks instances.
 */
package com.movie.yqs.home;

/**
 * Hilt key module of HomeClassifyViewModel: marks it as a Hilt view model in the activity's key map.
 */
public final class HomeClassifyViewModel_HiltModules$KeyModule {
  private HomeClassifyViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
