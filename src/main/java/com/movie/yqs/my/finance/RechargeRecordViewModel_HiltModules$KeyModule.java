/*
 * Supplies the constant true from the static provide method, and the private constructor means it
 * is never instantiated.
 */
package com.movie.yqs.my.finance;

/**
 * Hilt key module of RechargeRecordViewModel: marks it as a Hilt view model in the activity's key map.
 */
public final class RechargeRecordViewModel_HiltModules$KeyModule {
  private RechargeRecordViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
