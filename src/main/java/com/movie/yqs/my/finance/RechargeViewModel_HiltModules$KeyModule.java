/*
 * Supplies the constant true from the static provide method; the private constructor blocks
 * instances.
 */
package com.movie.yqs.my.finance;

/**
 * Hilt key module of RechargeViewModel: marks it as a Hilt view model in the activity's key map.
 */
public final class RechargeViewModel_HiltModules$KeyModule {
  private RechargeViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
