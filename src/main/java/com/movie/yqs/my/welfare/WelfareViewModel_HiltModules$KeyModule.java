/*
 * No instances can be made; provide is the only member and it always returns true.
 */
package com.movie.yqs.my.welfare;

/**
 * Hilt key module of WelfareViewModel: marks it as a Hilt view model in the activity's key map.
 */
public final class WelfareViewModel_HiltModules$KeyModule {
  private WelfareViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
