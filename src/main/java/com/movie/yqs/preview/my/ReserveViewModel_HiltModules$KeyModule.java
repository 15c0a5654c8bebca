/*
 * Holds one static flag that is always true; the private constructor keeps the class from being
 * instantiated elsewhere.
 */
package com.movie.yqs.preview.my;

/**
 * Hilt key module of ReserveViewModel: marks it as a Hilt view model in the activity's key map.
 */
public final class ReserveViewModel_HiltModules$KeyModule {
  private ReserveViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
