/*
 * Holds only a static flag behind a private constructor, so it is never instantiated; provide
 * always returns true.
 */
package com.movie.yqs.find;

/**
 * Hilt key module of StarColumnViewModel: marks it as a Hilt view model in the activity's key map.
 */
public final class StarColumnViewModel_HiltModules$KeyModule {
  private StarColumnViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
