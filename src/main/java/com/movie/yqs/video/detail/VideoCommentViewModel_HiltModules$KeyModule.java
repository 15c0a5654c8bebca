package com.movie.yqs.video.detail;

/**
 * Hilt key module of VideoCommentViewModel: marks it as a Hilt view model in the activity's key map.
 */
public final class VideoCommentViewModel_HiltModules$KeyModule {
  private VideoCommentViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
