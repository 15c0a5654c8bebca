/*
 * Supplies the constant true from the static provide method; its private constructor blocks
 * instances.
 */
package com.movie.yqs.my.finance;

/**
 * Hilt key module of PayWaitViewModel: marks it as a Hilt view model in the activity's key map.
 */
public final class PayWaitViewModel_HiltModules$KeyModule {
  private PayWaitViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
