/*
 * Holds no state and cannot be constructed; provide is static and always returns true.
 */
package com.movie.yqs.my.notice;

/**
 * Hilt key module of MyNoticeViewModel: marks it as a Hilt view model in the activity's key map.
 */
public final class MyNoticeViewModel_HiltModules$KeyModule {
  private MyNoticeViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
