/*
 * Key-module provider for SubVideoViewModel; provide always returns true, and the private
 * constructor blocks instances.
 */
package com.movie.yqs.home;

/**
 * Hilt key module of SubVideoViewModel: marks it as a Hilt view model in the activity's key map.
 */
public final class SubVideoViewModel_HiltModules$KeyModule {
  private SubVideoViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
