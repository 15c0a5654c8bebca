package com.movie.yqs.preview;

/**
 * Hilt key module of OtherReleaseViewModel: marks it as a Hilt view model in the activity's key map.
 */
public final class OtherReleaseViewModel_HiltModules$KeyModule {
  private OtherReleaseViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
