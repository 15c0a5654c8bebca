package com.movie.yqs.video;

/**
 * Hilt key module of VideoFilterViewModel: marks it as a Hilt view model in the activity's key map.
 */
public final class VideoFilterViewModel_HiltModules$KeyModule {
  private VideoFilterViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
