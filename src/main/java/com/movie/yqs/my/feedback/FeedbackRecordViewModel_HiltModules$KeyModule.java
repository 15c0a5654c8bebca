/*
 * Supplies the constant true from the static provide method; the private constructor means the
 * class is never instantiated.
 */
package com.movie.yqs.my.feedback;

/**
 * Hilt key module of FeedbackRecordViewModel: marks it as a Hilt view model in the activity's key map.
 */
public final class FeedbackRecordViewModel_HiltModules$KeyModule {
  private FeedbackRecordViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
