/*
 * A class with no instances whose one static method always returns true; its constructor is
 * private.
 */
package com.movie.yqs.video.detail;

/**
 * Hilt key module of VideoPlayViewModel: marks it as a Hilt view model in the activity's key map.
 */
public final class VideoPlayViewModel_HiltModules$KeyModule {
  private VideoPlayViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
