/*
 * Holds one static flag that is always true; the only constructor is private, so no instance can
 * be made outside the class.
 */
package com.movie.yqs.preview;

/**
 * Hilt key module of HomeReleaseViewModel: marks it as a Hilt view model in the activity's key map.
 */
public final class HomeReleaseViewModel_HiltModules$KeyModule {
  private HomeReleaseViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
