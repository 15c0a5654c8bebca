/*
 * Holds only a static flag behind a private constructor, so it is never instantiated; provide
 * always returns true.
 */
package com.movie.yqs.find;

/**
 * Hilt key module of StarVideoViewModel: marks it as a Hilt view model in the activity's key map.
 */
public final class StarVideoViewModel_HiltModules$KeyModule {
  private StarVideoViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
