/*
 * A class with no instances whose one static method always returns true; its constructor is
 * private.
 */
package com.movie.yqs.video.detail;

/**
 * Hilt key module of VideoDetailViewModel: marks it as a Hilt view model in the activity's key map.
 */
public final class VideoDetailViewModel_HiltModules$KeyModule {
  private VideoDetailViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
