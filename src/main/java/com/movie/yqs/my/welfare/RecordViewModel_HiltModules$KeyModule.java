/*
 * Not constructible from outside; its single static provide method returns true every time.
 */
package com.movie.yqs.my.welfare;

/**
 * Hilt key module of RecordViewModel: marks it as a Hilt view model in the activity's key map.
 */
public final class RecordViewModel_HiltModules$KeyModule {
  private RecordViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
