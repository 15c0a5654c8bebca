/*
 * Only a static provide method that always returns true; the private constructor prevents any
 * instance.
 */
package com.movie.yqs.my.history;

/**
 * Hilt key module of VideoHistoryViewModel: marks it as a Hilt view model in the activity's key map.
 */
public final class VideoHistoryViewModel_HiltModules$KeyModule {
  private VideoHistoryViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
