/*
 * Supplies the constant true from the static provide method, and the private constructor blocks
 * instances.
 */
package com.movie.yqs.my.feedback;

/**
 * Hilt key module of FeedbackViewModel: marks it as a Hilt view model in the activity's key map.
 */
public final class FeedbackViewModel_HiltModules$KeyModule {
  private FeedbackViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
