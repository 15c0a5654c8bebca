/*
 * A non-instantiable holder: the constructor is private and provide, its only method, always
 * returns true.
 */
package com.movie.yqs.my.share;

/**
 * Hilt key module of InvertRecordViewModel: marks it as a Hilt view model in the activity's key map.
 */
public final class InvertRecordViewModel_HiltModules$KeyModule {
  private InvertRecordViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
