/*
 * Key-module provider for MainPageViewModel; provide always returns true, and the private
 * constructor blocks instances.
 */
package com.movie.yqs.main;

/**
 * Hilt key module of MainPageViewModel: marks it as a Hilt view model in the activity's key map.
 */
public final class MainPageViewModel_HiltModules$KeyModule {
  private MainPageViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
