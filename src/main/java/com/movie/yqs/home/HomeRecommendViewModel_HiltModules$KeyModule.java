/*
 * Key-module provider for HomeRecommendViewModel; provide always returns true, and the private
 * constructor blocks instances.
 */
package com.movie.yqs.home;

/**
 * Hilt key module of HomeRecommendViewModel: marks it as a Hilt view model in the activity's key map.
 */
public final class HomeRecommendViewModel_HiltModules$KeyModule {
  private HomeRecommendViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
